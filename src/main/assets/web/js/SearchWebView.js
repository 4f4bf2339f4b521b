// Text search in the article page: search(keyword) marks every match, next()/previous() move
// between them, getCurrent() answers "current/total" (what CtArticleWebView shows), clearSearch()
// removes the marks.
var searchMarks = [];
var searchIndex = -1;

function clearSearch() {
    for (var i = 0; i < searchMarks.length; i++) {
        var mark = searchMarks[i];
        var parent = mark.parentNode;
        if (!parent) continue;
        parent.replaceChild(document.createTextNode(mark.textContent), mark);
        parent.normalize();
    }
    searchMarks = [];
    searchIndex = -1;
}

function search(keyword) {
    clearSearch();
    if (!keyword) return 0;
    var walker = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT, null, false);
    var nodes = [];
    while (walker.nextNode()) nodes.push(walker.currentNode);
    var lower = keyword.toLowerCase();
    for (var n = 0; n < nodes.length; n++) {
        var node = nodes[n];
        var text = node.nodeValue;
        var at = text.toLowerCase().indexOf(lower);
        while (at >= 0) {
            var match = node.splitText(at);
            node = match.splitText(keyword.length);
            var mark = document.createElement('span');
            mark.style.backgroundColor = '#FFE08A';
            mark.textContent = match.nodeValue;
            match.parentNode.replaceChild(mark, match);
            searchMarks.push(mark);
            text = node.nodeValue;
            at = text.toLowerCase().indexOf(lower);
        }
    }
    if (searchMarks.length > 0) select(0);
    return searchMarks.length;
}

function select(index) {
    if (searchMarks.length === 0) return;
    if (searchIndex >= 0) searchMarks[searchIndex].style.backgroundColor = '#FFE08A';
    searchIndex = (index + searchMarks.length) % searchMarks.length;
    var mark = searchMarks[searchIndex];
    mark.style.backgroundColor = '#FF9632';
    mark.scrollIntoView({block: 'center'});
}

function next() { select(searchIndex + 1); }

function previous() { select(searchIndex - 1); }

function getCurrent() {
    return searchMarks.length === 0 ? '0/0' : (searchIndex + 1) + '/' + searchMarks.length;
}
