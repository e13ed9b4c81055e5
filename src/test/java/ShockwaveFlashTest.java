/*
 * Checks the ShockwaveFlash peer from both sides: the page's public calls for play state, frames,
 * variables and properties, and, through reflection, its private window helpers against the stub
 * Page, including a peer with no window.
 */
import static org.junit.Assert.*;

import java.io.*;
import org.junit.Test;

public class ShockwaveFlashTest
{
    /**
     * JUnit 4 builds a new test instance per test, so each starts with a fresh peer and page.
     */
    private ShockwaveFlash movie = new ShockwaveFlash();

    // Calls a private window helper by reflection, as the player does.
    private Object helper(String name, Object... args) throws Exception {
        // Takes the first declared method with that name whatever its parameters; invoke unboxes a
        // boxed boolean argument to match.
        for (var method : ShockwaveFlash.class.getDeclaredMethods())
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                return method.invoke(movie, args);
            }
        throw new NoSuchMethodException(name);
    }

    @Test
    public void pageCallsReachThePlayer() {
        movie.Play();
        movie.SetVariable("score", "42");
        assertTrue(movie.IsPlaying());
        assertEquals("42", movie.GetVariable("score"));
        movie.GotoFrame(5);
        movie.Forward();
        assertEquals(6, movie.CurrentFrame());
        movie.Rewind();
        movie.Back();
        assertEquals(-1, movie.CurrentFrame());
    }

    @Test
    public void propertyNumbersGoAsText() {
        movie.TSetProperty("clip", ShockwaveFlash.ALPHA, 50.0);
        movie.TSetProperty("clip", ShockwaveFlash.URL, "a.swf");
        assertEquals("50.0", movie.TGetProperty("clip", ShockwaveFlash.ALPHA));
        assertEquals(50.0, movie.TGetPropertyAsNumber("clip", ShockwaveFlash.ALPHA), 0);
        assertThrows(NumberFormatException.class, () -> movie.TGetPropertyAsNumber("clip", ShockwaveFlash.URL));
        // WIDTH is never set here; only a RuntimeException is required, which
        // NumberFormatException also is.
        assertThrows(RuntimeException.class, () -> movie.TGetPropertyAsNumber("clip", ShockwaveFlash.WIDTH));
    }

    @Test
    public void windowHelpersReachThePage() throws Exception {
        PrintStream standard = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        helper("FSCommand", "show", "a", "b");
        System.setOut(standard);
        // trim drops the line separator that println adds.
        assertEquals("page: show[a, b]", out.toString().trim());
        helper("PutDocumentTitle", "Scores");
        assertEquals("Scores", helper("GetDocumentTitle"));
        assertEquals("Scores", movie.title);
        helper("PutLocationURL", "a.html");
        helper("PutLocationURL", "b.html");
        // History is now about:blank, a.html, b.html at index 2; going back lands on a.html,
        // forward returns to b.html.
        helper("BrowserBackForward", false);
        assertEquals("a.html", helper("GetLocationURL"));
        helper("BrowserBackForward", true);
        assertEquals("b.html", helper("GetLocationURL"));
        // With getWindow giving null, the helpers still answer: an empty URL and a null title.
        movie = new ShockwaveFlash() {
            public netscape.javascript.JSObject getWindow() {return null;}
        };
        assertEquals("", helper("GetLocationURL"));
        assertNull(helper("GetDocumentTitle"));
    }
}
