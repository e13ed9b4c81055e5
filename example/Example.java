// The start, doing the browser's part: it creates the peer, then calls it as page and player do.
public class Example
{
    public static void main(String[] args) throws Exception {
        ShockwaveFlash movie = new ShockwaveFlash();
        movie.Play();
        movie.GotoFrame(3);
        movie.Forward();
        movie.SetVariable("score", "42");
        // Forward after GotoFrame(3) leaves frame 4, just as GotoFrame(5) then Forward gives 6 in
        // the test.
        System.out.println(movie.IsPlaying() + " " + movie.CurrentFrame() + " " + movie.GetVariable("score"));
        // FSCommand is private, so getDeclaredMethod and setAccessible reach it; the stub page
        // then prints page: show[score, 42].
        var command = ShockwaveFlash.class.getDeclaredMethod("FSCommand", String.class, String.class, String.class);
        command.setAccessible(true);
        command.invoke(movie, "show", "score", "42");
    }
}
