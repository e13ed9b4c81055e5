// Interface to Shockwave Flash Netscape Plug-in

public class ShockwaveFlash extends netscape.plugin.Plugin 
{
    // Playback Interface
    public native boolean IsPlaying();
    public native void    Play();
    public native void    StopPlay();
    public native int	  TotalFrames();  
    public native int     CurrentFrame(); 
    public native void    GotoFrame(int frameNum);
    /**
     * Rewind passes frame 0 to GotoFrame, the same numbering the native side uses for
     * CurrentFrame.
     */
    public        void    Rewind() {GotoFrame(0);}
    /**
     * Back and Forward step one frame from CurrentFrame; at frame 0 Back passes -1, and the native
     * GotoFrame decides how such out-of-range frames are handled.
     */
    public        void    Back() {GotoFrame(CurrentFrame()-1);}
    public        void    Forward() {GotoFrame(CurrentFrame()+1);}

    // Streaming Interface 
    public native int     PercentLoaded();
    public native boolean FrameLoaded(int frameNum);

    // Other Misc. Stuff
    public native int     FlashVersion();

    // Zoom/Pan Interface
    public final int panModePixels = 0;
    public final int panModePercent = 1;
    /**
     * The mode argument takes panModePixels (0) or panModePercent (1) to choose how x and y are
     * read.
     */
    public native void	Pan(int x, int y, int mode);
    public native void	Zoom(int percentOfOriginal);
    public native void	SetZoomRect(int left, int top, int right, int bottom);

    // Movie/Frame/Variable interface
    public native void	LoadMovie(int layerNum, String url);
    public native void	TGotoFrame(String target, int frameNumber);
    public native void	TGotoLabel(String target, String label);
    public native int	TCurrentFrame(String target);
    public native String	TCurrentLabel(String target);
    public native void	TPlay(String target);
    public native void	TStopPlay(String target);
    public native void	SetVariable(String path, String value);
    public native String	GetVariable(String path);
    public native void	TSetProperty(String target, int property, String value);
    public native String	TGetProperty(String target, int property);
    public native void	TCallFrame(String target, int frameNumber);
    public native void	TCallLabel(String target, String label);
    
    /**
     * Gets the property as text from TGetProperty and parses it with Double.valueOf, so "12.5"
     * becomes 12.5; a null result throws NullPointerException and non-numeric text throws
     * NumberFormatException.
     */
    public double	TGetPropertyAsNumber(String target, int property)
    {
        	return Double.valueOf(TGetProperty(target, property)).doubleValue();
    }
    /**
     * Formats the number with Double.toString, so 3 is sent as "3.0", then hands it to the native
     * string overload.
     */
    public void		TSetProperty(String target, int property, double value)
    {
	    	TSetProperty(target, property, Double.toString( value));
    }

	/**
	 * Calls the page's JavaScript function named by cmd, passing arg1 and arg2 as its two
	 * arguments in that order.
	 */
	private void FSCommand(String cmd, String arg1, String arg2) {
		Object[] arg = new Object[2];
		arg[0] = arg1;
		arg[1] = arg2;
		netscape.javascript.JSObject win = this.getWindow();
		win.call(cmd, arg);
	}

    // Definition of TGetProperty/TSetProperty properties
	public static final int POS_X         		= 0;
	public static final int POS_Y         		= 1;
    public static final int SCALE_X       		= 2;
    public static final int SCALE_Y       		= 3;
    public static final int CURRENT_FRAME 		= 4;
    public static final int TOTAL_FRAMES  		= 5;
    public static final int ALPHA         		= 6;
    public static final int VISIBLE       		= 7;
    public static final int WIDTH         		= 8;
    public static final int HEIGHT        		= 9;
    public static final int ROTATE        		= 10;
    public static final int TARGET        		= 11;
    public static final int DROPTARGET			= 14;
    public static final int URL					= 15;

    /**
     * Moves the browser history one step; it does nothing when there is no window or no history
     * object, and sends an empty argument array because back and forward take none.
     */
    private void BrowserBackForward(boolean isForward) {
        netscape.javascript.JSObject win = this.getWindow();
        if (win != null) {
            netscape.javascript.JSObject history = (netscape.javascript.JSObject)win.getMember("history");
            if (history != null) {
                Object[] arg = new Object[0];
                if (isForward) {
                    // History Forward
                    history.call("forward", arg);
                } else {
                    // History Reverse
                    history.call("back", arg);
                }
            }
        }
    }

    /**
     * Sends href to the page function flashPutHref as its single argument; skipped when getWindow
     * returns null.
     */
    private void PutLocationURL(String href) {
        netscape.javascript.JSObject win = this.getWindow();
        if (win != null) {
            Object[] arg = new Object[1];
            arg[0] = href;
            win.call("flashPutHref", arg);
        }
    }

    private void PutDocumentTitle(String title) {
        netscape.javascript.JSObject win = this.getWindow();
        if (win != null) {
            Object[] arg = new Object[1];
            arg[0] = title;
            win.call("flashPutTitle", arg);
        }
    }

    /**
     * Calls flashGetTitle with no arguments and stores the result in title before returning it;
     * with no window it returns null, whereas GetLocationURL returns an empty string.
     */
    private String GetDocumentTitle() {
        netscape.javascript.JSObject win = this.getWindow();
        if (win != null) {
            title = (String)win.call("flashGetTitle", null);
            return title;
        } else
            return null;
    }

    private String GetLocationURL() {
        netscape.javascript.JSObject win = this.getWindow();
        if (win != null) {
            location = (String)win.call("flashGetHref", null);
            return location;
        } else
            return "";
    }

    /**
     * Hold the last values fetched by GetDocumentTitle and GetLocationURL; they stay null until a
     * fetch runs with a window present.
     */
    String title;
    String location;
}
