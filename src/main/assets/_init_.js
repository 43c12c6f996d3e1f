function startAll(url) {}
function startHome(url, cursor) {}
