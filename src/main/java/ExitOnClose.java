import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitOnClose extends WindowAdapter {//in order to ask windowClosing to do something
    
    private final AppStarter frame;

    ExitOnClose(AppStarter frame) {
        this.frame = frame;
    }

    public void windowClosing(WindowEvent e){
        System.exit(0);
    }
}
