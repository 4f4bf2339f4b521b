// Night style for the article page: openDark() puts class "night" on <body> when the system
// is in dark mode (the page's CSS styles body.night). Runs before <body> exists, so it waits.
function openDark() {
    var apply = function () {
        var dark = window.matchMedia && window.matchMedia('(prefers-color-scheme: dark)').matches;
        if (document.body) document.body.classList.toggle('night', !!dark);
    };
    if (document.body) apply(); else document.addEventListener('DOMContentLoaded', apply);
}
