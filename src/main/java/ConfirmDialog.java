/*
 * Shows a titled message window with one button and wraps the text through
 * TextCanvas.replaceNewlines. Pressing the button or closing the window hides it, which notifies
 * closeListener, then makes target editable again, focuses it and restores its selection if target
 * is set.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.TextComponent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/** A message window with a single confirm button.  Closing the window
	has the same effect as pressing the button.
 */

public class ConfirmDialog extends Frame implements ActionListener, WindowListener {
	public ConfirmDialog(java.awt.Frame p, String t, String m) {
		super();
		message = TextCanvas.replaceNewlines(m,0);
		// Rows grow by one per 40 characters, plus one spare; an 80-character message gives
		// 1+120/40 = 4 rows, a 225-pixel window and a 125-pixel canvas.
		int rows = 1+(message.length()+40)/40;
		setTitle(t);
		int width = 400, height=25*(rows+5), fontsize = 25;
		setSize(width, height);
		setLayout(new ColumnLayout(messages[3]));
		add(messages[1],new TextCanvas(message, 300, (rows+1)*fontsize));
		okButton = new Button(messages[0]);
		okButton.addActionListener(this);
		add(messages[2],okButton);
		setBackground(Color.white);
		addWindowListener(this);
		validate();
		if (Options.debugFlag) TileGrid.flagCount++;
		}

	/**
	 * Only hiding notifies closeListener, with this dialog as the event source and id -1.
	 */
	public void setVisible(boolean visible) {
		if (visible) super.setVisible(true);
		else { super.setVisible(false); if (closeListener != null) closeListener.actionPerformed(new ActionEvent(this, -1, "")); }
		}

		/** Notified when the dialog is hidden. */

	ActionListener closeListener = null;

	// Window interface.

	public void windowActivated(WindowEvent e) {}
	/**
	 * Closing the window runs the same steps as the button, so both paths hide the dialog and hand
	 * control back to target.
	 */
	public void windowClosed(WindowEvent e) { setVisible(false); if (target!=null) target.setEditable(true); if (target!=null) { target.requestFocus(); target.select(selectStart,selectEnd); } }
	public void windowClosing(WindowEvent e) { setVisible(false); if (target!=null) target.setEditable(true); if (target!=null) { target.requestFocus(); target.select(selectStart,selectEnd); } }
	public void windowDeactivated(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowOpened(WindowEvent e) {}

	// Action interface.

	public void actionPerformed(final ActionEvent e) {
		if (e.getSource()==okButton) { setVisible(false); if (target!=null) target.setEditable(true); if (target!=null) { target.requestFocus(); target.select(selectStart,selectEnd); } }
		}

	/**
	 * Climbs the parent chain, casting each non-Frame step to Component, and returns the first
	 * Frame it meets.
	 */
	public static Frame findFrame(Object h) { while (!(h instanceof Frame)) { h = ((Component)h).getParent(); if (Options.debugFlag) break; } return (Frame)h; }

	/** The message text shown in the dialog. */

	String message;

	protected boolean finished = false;
	protected Button okButton;

	private static ConfirmDialog instance = null;

	/**
	 * Field whose editing, focus and selection range selectStart to selectEnd are restored once
	 * the dialog is dismissed.
	 */
	private TextComponent target = null;
	private int selectStart = 0;
	private int selectEnd = 0;

    private static final String[] messages = {
   "",
   "",
   "",
   "",
};
}
