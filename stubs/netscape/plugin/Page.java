// Stand-in for the window of the page that embeds the plug-in: the browser is a host this machine
// lacks.
package netscape.plugin;

import java.util.*;
import netscape.javascript.JSObject;

class Page extends JSObject
{
    private final List<String> locations = new ArrayList<>(List.of("about:blank"));
    private int current;
    private String title;

    public Object call(String name, Object... args) {
        switch (name) {
            case "flashGetHref": return locations.get(current);
            case "flashGetTitle": return title;
            case "flashPutTitle": title = (String)args[0]; break;
            case "flashPutHref":
                // A new history entry drops those ahead of the current one.
                locations.subList(++current, locations.size()).clear();
                locations.add((String)args[0]);
                break;
            case "back": current = Math.max(current - 1, 0); break;
            case "forward": current = Math.min(current + 1, locations.size() - 1); break;
            // The page script's own function that FSCommand names.
            default: System.out.println("page: " + name + Arrays.toString(args));
        }
        return null;
    }

    // The window stands for its history too.
    public Object getMember(String name) {return name.equals("history") ? this : null;}
    /**
     * eval runs nothing and always gives null here, unlike a browser window's JSObject, which
     * evaluates the script and returns its result.
     */
    public Object eval(String script) {return null;}
    public void setMember(String name, Object value) {}
    public void removeMember(String name) {}
    public Object getSlot(int index) {return null;}
    public void setSlot(int index, Object value) {}
}
