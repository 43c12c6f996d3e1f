// Short-video link parser, run by com.calvevan.yfoo.videoparser.Parser. Results go to the global
// `call`; network work runs in api.newThread, because Parser calls in on the UI thread.
var og = require("og");

// One link: a video, a picture set, or an error when the page declares neither.
function startAll(url) {
    call.onStart(1);
    api.newThread(function () {
        var html = String(api.httpGet({url: url}));
        var title = og.meta(html, "og:title")[0] || "";
        var videos = og.meta(html, "og:video");
        var images = og.meta(html, "og:image");
        if (videos.length > 0) {
            call.parseSuccess(url, videos[0], title, images[0] || "", "");
        } else if (images.length > 0) {
            call.parseSuccess(url, images, title);
        } else {
            call.parseError(url, "页面没有视频或图片");
        }
    });
}

// One page of a homepage; the cursor is the page number ("" for the first), and the next one is
// handed back with the entries.
function startHome(url, cursor) {
    var page = cursor ? parseInt(cursor, 10) : 1;
    call.onStart(1);
    api.newThread(function () {
        var html = String(api.httpGet({url: url + (url.indexOf("?") < 0 ? "?" : "&") + "page=" + page}));
        var e = og.entries(html);
        if (e.titles.length === 0 && page === 1) {
            call.parseError(url, "不是主页链接");
        } else {
            call.parseHome(url, String(page + 1), e.titles, e.videos, e.covers, []);
        }
    });
}
