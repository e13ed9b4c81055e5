// Stand-in for the browser's plug-in base class: the browser is a host this machine lacks.
package netscape.plugin;

import netscape.javascript.JSObject;

public class Plugin
{
    // The browser loads a plug-in's native code before it creates the peer.
    static {
        System.loadLibrary("player");
    }

    private final JSObject window = new Page();
    public JSObject getWindow() {return window;}
}
