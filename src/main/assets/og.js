// Reads what a shared page declares in its HTML.

// Every content of <meta property="name" content="...">, in page order.
exports.meta = function (html, name) {
    var re = new RegExp('<meta property="' + name + '" content="([^"]*)"', 'g');
    var out = [];
    var m;
    while ((m = re.exec(html)) !== null) {
        out.push(m[1]);
    }
    return out;
};

// The entries a homepage page lists: <a class="entry" href="video" data-cover="cover">title</a>.
exports.entries = function (html) {
    var re = /<a class="entry" href="([^"]*)" data-cover="([^"]*)">([^<]*)<\/a>/g;
    var out = {titles: [], videos: [], covers: []};
    var m;
    while ((m = re.exec(html)) !== null) {
        out.videos.push(m[1]);
        out.covers.push(m[2]);
        out.titles.push(m[3]);
    }
    return out;
};
