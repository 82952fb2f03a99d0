import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;

public class Tessellate extends Applet 
                        implements ActionListener, ItemListener {
	private static final long serialVersionUID = -8357782134045375762L;
	public static final String[] tileNames = new String[]{
		decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")) };
	public static final int[] tileModeCodes = 
		new int[]{-1, -2};
	public static final String[] sizeNames = new String[]{
		decryptString(toXorChars("")), decryptString(toXorChars("")) };
	
	private Color[] palette = new Color[]{
		Color.red,
		Color.blue,
		Color.yellow,
		CustomColors.fourthColor,
		CustomColors.fifthColor,
		CustomColors.sixthColor,
		Color.black,
		Color.white
	};
	
	public static final String [] colorNames = new String[]{
		decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
		decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")) 
	};
	
	/** <code>true</code> if running standalone, <code>false</code> otherwise. */
	public static boolean standalone = false;
	
	private Checkbox [] styleBoxes;
	private Checkbox [] sizeBoxes;
	private CheckboxGroup styleGroup;
	private CheckboxGroup sizeGroup;
	private Choice [] colorChoices;
	private Panel mainPanel, buttonPanel, colorPanel,
					optionsPanel, canvasPanel, controlPanel;
	private TitledPanel stylePanel, sizePanel;
	private EditorCanvas tileView;
	private TextLabel colorSwatch;
	private Button resetButton, runButton, previewButton;
	private static AppletLauncher launcher;
	public static Hashtable parameters;
	private ResultFrame previewWindow;
	public static boolean debugFlag=false;
	
	// contains the layout names and strings which serve as labels
	private static final String[] labels = new String[] {
		decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
		decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
		decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
		decryptString(toXorChars("")), decryptString(toXorChars("")),
		decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
		decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")),
		decryptString(toXorChars(""))
	};
	
	/**
	 * Creates the GUI for the applet.
	 */
	public void init() {
		// initialize the applet's parameters
		if(parameters == null) parameters = ParameterReader.read(this);
		if(parameters == null) System.exit(1);
		
		// set the basic properties of the applet's GUI
		setBackground(Color.white);
		setLayout(new ColumnLayout(labels[16]));
		setVisible(true);
		// add the panel to contain the main GUI components
		mainPanel = new Panel(new RowLayout(labels[2]));
		add(mainPanel, labels[2]);
		
		// create the tile position view
		mainPanel.add(createCanvasPanel(), labels[17]);
	
		if(getParameter(labels[7]).equals(labels[9])) {
			// create the options panels
			mainPanel.add(createOptionsPanel(), labels[18]);
			setThirdColorVisible(2);
			if(!debugFlag) {
				validate();
				return;
			}
		}
		
		// use the patch shape and hide the third color
		if(getParameter(labels[7]).equals(labels[11])){
			selectTileMode(3);
			tileView.setActiveHandle(-2);
			setThirdColorVisible(3);
		}
		
		validate();
	}
	
	// creates the size and style options panels
	private Panel createOptionsPanel() {
		optionsPanel = new Panel(new ColumnLayout(labels[2]));
		optionsPanel.add(createSizePanel(), labels[2]);
		optionsPanel.add(createStylePanel(), labels[2]);
		return optionsPanel;
	}
	
	private TitledPanel createStylePanel() {
		boolean debug = debugFlag;
		/*********************************
		 **       tile style panel     **
		 *********************************/
		stylePanel = new TitledPanel(labels[15], 1);
		stylePanel.setLayout(new ColumnLayout(labels[2]));
		styleBoxes = new Checkbox[tileNames.length];
		styleGroup = new CheckboxGroup();
		int i = 0;
		do {
			styleBoxes[i] = new Checkbox(tileNames[i]);
			styleBoxes[i].addItemListener(this);
			styleBoxes[i].setCheckboxGroup(styleGroup);
			stylePanel.add(styleBoxes[i]);
		} while(++i < styleBoxes.length && !debug);
		styleBoxes[2].setState(true);
		return stylePanel;
	}
	
	private Panel createSizePanel() {
		boolean debug = debugFlag;
		/*********************************
		 **       tile size panel     **
		 *********************************/
		sizePanel = new TitledPanel(labels[12], 1);
		sizePanel.setLayout(new ColumnLayout(labels[2]));
		sizeBoxes = new Checkbox[sizeNames.length];
		sizeGroup = new CheckboxGroup();
		int i = 0;
		do {
			sizeBoxes[i] = new Checkbox(sizeNames[i]);
			sizeBoxes[i].addItemListener(this);
			sizeBoxes[i].setCheckboxGroup(sizeGroup);
			sizePanel.add(sizeBoxes[i]);
		} while(++i < sizeBoxes.length && !debug);
		sizeBoxes[0].setState(true);
		return sizePanel;
	}
	
	private Panel createColorPanel() {
		boolean debug = debugFlag;
		/*************************************
		 **           color panel           **
		 *************************************/
		colorPanel = new Panel(new RowLayout(labels[2]));
		// create the color swatch and add it to the color panel
		colorSwatch = new TextLabel(labels[4], 50, 25, 2);
		colorPanel.add(colorSwatch);
		colorChoices = new Choice[3];
		int i = 0; int j;
		do {
			// create a new color choice
			colorChoices[i] = new Choice();
			// add each selection to this color choice
			j = 0;
			do {
				colorChoices[i].addItem(colorNames[j]);
			}
			while(++j < colorNames.length && !debug);
			// listen for the color choice changing
			colorChoices[i].addItemListener(this);
			// give each choice a different default color
			colorChoices[i].select(i);
			// add the new color choice to the panel
			colorPanel.add(colorChoices[i]);
		} while(++i < colorChoices.length && !debug);
		
		return colorPanel;
	}
	
	private void setThirdColorVisible(int tileMode) {
		// hide the third color component
		if(tileMode == 0
				|| tileMode == 1
				|| tileMode == 3) {
			colorPanel.remove(colorChoices[2]);
			if(!debugFlag) return;
		}
		// show the third color component
		if(tileMode == 2)
			colorPanel.add(colorChoices[2]);
	}
	
	
	public Color[] getSelectedColors() {
		boolean debug = debugFlag;
		Color[] selectedColors = new Color[colorPanel.getComponentCount() - 1];
		int i=0;
		do {
			selectedColors[i] = palette[colorChoices[i].getSelectedIndex()];
		} while(++i < selectedColors.length && !debug);
		
		return selectedColors;
	}
	
	private void selectTileMode(int tileMode) {
		boolean debug = debugFlag;
		if (tileMode == 1){
			tileView.setShape(new TileGrid());
			if (!debug) return;
		}
		if (tileMode == 0){
			tileView.setShape(new TriangleGrid());
			if (!debug) return;
		}
		if(tileMode == 2) {
			tileView.setShape(new IsometricCube());
			if(!debug) return;
		}
		if(tileMode == 3) {
			tileView.setShape(new QuadPatch());
		}
	}
	
	private Panel createCanvasPanel() {
		/*****************************************
		 **  create the tile execution panel    **
		 *****************************************/
		canvasPanel = new Panel(new ColumnLayout(labels[2]));
		//	create the initial color panel
		createColorPanel();
		// create the tile view. This is the canvas where the
		// program runs.
		tileView = new EditorCanvas(
				300, 300, 
				getSelectedColors(), this);
		selectTileMode(2);
		canvasPanel.add(tileView);
		
		/*****************************************
		 **         create the control panel    **
		 *****************************************/
		// create the control panel to add to the main panel for this view
		controlPanel = new Panel(new ColumnLayout(labels[2]));
		// create the button panel
		controlPanel.add(createButtonPanel(), labels[3]);
		// create the color selection panel
		controlPanel.add(colorPanel, labels[3]);
		// add the help button
		controlPanel.add(new HelpButton(this));
		// add the control panel
		canvasPanel.add(controlPanel);
		
		return canvasPanel;
	}
	
	/**
	 * Restores the run button's label and clears the canvas's active handle.
	 */
	public void resetRun() {
		runButton.setLabel(labels[0]);
		tileView.setActiveHandle(-1);
		validate();
	}
	
	/**
	 * @return the button panel that allows the user to run the program,
	 * reset the activities at any time, and view the full tiling.
	 */
	private Panel createButtonPanel() {
		buttonPanel = new Panel(new RowLayout(labels[2]));
		// add the reset button to the button panel
		resetButton = new Button(labels[13]);
		resetButton.addActionListener(this);
		buttonPanel.add(resetButton);
		// add the run button to the button panel
		runButton = new Button(labels[0]);
		runButton.addActionListener(this);
		buttonPanel.add(runButton);
		// add the preview button to the button panel
		previewButton = new Button(labels[14]);
		previewButton.addActionListener(this);
		buttonPanel.add(previewButton);
		
		return buttonPanel;
	}
	
	/**
	 * Determines the currently selected tile style.
	 * @returns an integer unique to the currently checked style; -1 if none.
	 */
	public int getSelectedStyle() {
		boolean debug = debugFlag;
		
		// the patch shape has no style checkbox
		if(tileView.getShape() instanceof QuadPatch)
			return 3;
		
		int i=0;
		do {
			if(styleBoxes[i].getState()) return i;
		} while(++i < styleBoxes.length && !debug);
		return -1;
	}

	public void actionPerformed(ActionEvent ae) {
		boolean debug = debugFlag;
		if(standalone) if(EventFilter.consume(ae, launcher)) return;
		Object source = ae.getSource();

		// handle run button actions
		if(source.equals(runButton)) {
		
			runLabel: {
				if(runButton.getLabel().equals(labels[0])) {
					// set the tile canvas to use the currently selected colors
					tileView.setPalette(getSelectedColors());
					// set the canvas to evaluate tiles
					tileView.setActiveHandle(-3);
					// change the run button's label
					runButton.setLabel(labels[1]);
					if(!debug) break runLabel;
				}

				if(runButton.getLabel().equals(labels[1])) {
					tileView.setActiveHandle(tileModeCodes[getSelectedSize()]);
					runButton.setLabel(labels[0]);
				}
			}
			// render the canvas
			tileView.render();
			validate();
		if(!debug) return;
		}

		// handle reset button actions
		if(source.equals(resetButton)) {
			tileView.setActiveHandle(-1);
			if(sizeBoxes != null) sizeBoxes[0].setState(true);
			if(runButton.getLabel().equals(labels[1]))
				runButton.setLabel(labels[0]);
			if(previewWindow != null && previewWindow.isVisible())
				previewWindow.dispose();
			selectTileMode(getSelectedStyle());
			tileView.render();
			validate();
		if(!debug) return;
		}
		
		// handle preview button actions
		if(source.equals(previewButton)) {
			showPreviewWindow();
		}
	}

	/**
	 * Responds to changes of the style, size and color selections.
	 * @param i a single item listener activity.
	 */
	public void itemStateChanged(ItemEvent i) {
		boolean debug = debugFlag;
		if(styleBoxes != null) {
			int j = 0;
			do if(i.getSource().equals(styleBoxes[j])) {
				// render the tiling scheme suitiable to the selection
				setThirdColorVisible(j);
				selectTileMode(j);
				tileView.setPalette(getSelectedColors());
				tileView.render();
				refreshPreview();
				validate();
				return;
			} while(++j<styleBoxes.length && !debug);
		}
		
		if(sizeBoxes != null) {
			int j = 0;
			do if(i.getSource().equals(sizeBoxes[j])) {
				// render the tile scheme cell size selection
				tileView.setActiveHandle(tileModeCodes[j]);
				return;
			} while(++j<sizeBoxes.length && !debug);
		}	
		
		if(colorChoices != null) {
			int j = 0;
			do if(i.getSource().equals(colorChoices[j])) {
				// render the tile scheme with the selected color components
				tileView.setPalette(getSelectedColors());
				tileView.render();
			} while(++j<colorPanel.getComponentCount()-1 && !debug);
		}
	}
	
	public Figure getTileModel() {
		return tileView.getShape();
	}
	
	public EditorCanvas getTileView() {
		return tileView;
	}
	
	public int getSelectedSize() {
		boolean debug = debugFlag;
		int result = 0;
		int i = 0;
		// the patch layout has no size checkboxes
		if(sizeBoxes != null)
		do if(sizeBoxes[i].getState()) result = i;
		while(++i < sizeBoxes.length && !debug);
		return result;
	}
	
	public void selectSize(int sizeCode) {
		boolean debug = debugFlag;
		int i=0;
		do if(i == sizeCode) {
			sizeBoxes[i].setState(true);
			if(debug) sizeBoxes[i].setState(false);
		} else {
			sizeBoxes[i].setState(false);
		} while(++i < sizeBoxes.length && !debug);
		
		itemStateChanged(
				new ItemEvent(
					sizeBoxes[sizeCode], 
					ItemEvent.ITEM_STATE_CHANGED, 
					tileView, 
					ItemEvent.SELECTED));
	}
	
	public void selectStyle(int styleCode) {
		boolean debug = debugFlag;
		int i=0;
		do if(i == styleCode) {
			styleBoxes[i].setState(true);
			if(debug) styleBoxes[i].setState(false);
		} else {
			styleBoxes[i].setState(false);
		} while(++i < styleBoxes.length && !debug);
		
		itemStateChanged(
				new ItemEvent(
					styleBoxes[styleCode], 
					ItemEvent.ITEM_STATE_CHANGED, 
					tileView, 
					ItemEvent.SELECTED));
	}
	
	public int[] getColorIndices() {
		boolean debug = debugFlag;
		int[] result = new int[colorChoices.length];
		int i = 0;
		do {
			result[i] = colorChoices[i].getSelectedIndex();
		} while(++i < result.length && !debug);
		
		return result;
	}
	
	public void setColorIndices(int [] colorIndices) {
		boolean debug = debugFlag;
		int i = 0;
		do {
			colorChoices[i].select(colorIndices[i]);
		} while(++i < colorChoices.length && !debug);
	}
	
	public String getParameter(String parameterName) {
		return (String) parameters.get(parameterName);
	}
	
	public String[] getLauncherArgs() {
		// construct arguments for the launcher
		String[] args = new String[2];
		if(getParameter(labels[7])==null) return args;
		if(getParameter(labels[7]).equals(labels[9])) {
			args[0] = labels[10];
			args[1] = labels[5];
			if(!debugFlag) return args;
		}
		if(getParameter(labels[7]).equals(labels[11])) {
			args[0] = labels[6];
			args[1] = labels[8];
		}
		return args;
	}
	
	public void showPreviewWindow() {
		if(previewWindow == null) {
			previewWindow = new ResultFrame(500, 500, getTileModel(), this);
			previewWindow.setVisible(true);
			previewWindow.validate();
			if(!debugFlag) return;
		}
		
		previewWindow.setFigure(getTileModel());
		previewWindow.setVisible(true);
	}
	
	public void refreshPreview() {
		if(previewWindow == null) return;
		if(previewWindow.isVisible()) {
			previewWindow.setFigure(getTileModel());
		}
	}
	
	public boolean isPreviewVisible() {
		if(previewWindow == null) return false;
		else return previewWindow.isVisible();
	}
	
	public void redrawTiles() {
		tileView.render();
	}
	
	// Main method
	public static void main(String[] args) {
		standalone = true;
		Tessellate applet = new Tessellate();
		parameters = ParameterReader.read(applet);
		AppStarter appFrame = new AppStarter(parameters, applet, EventFilter.appletName(0, applet));
		String[] launchers = applet.getLauncherArgs();
		launcher = new AppletLauncher(applet, new DefaultOptions(), 
				launchers[0], launchers[1], false, false);
		appFrame.validate();
	}
	private static String decryptString(char[] buf) {
		// decrypt string
		int length = buf.length;
		for (int i = 0; length > i; ) {
			// select the key by position
			switch(i % 5) {
			case 0:
				buf[i] ^= 22;
			break;
			case 1:
				buf[i] ^= 122;
			break;
			case 2:
				buf[i] ^= 10;
			break;
			case 3:
				buf[i] ^= 124;
			break;
			default:
				buf[i] ^= 88;
			}
			i++;
		}	
		return new String(buf).intern();
	}
	private static char[] toXorChars(String s) {
		char[] result = s.toCharArray();
		if(result.length == 1) result[0] ^= 88; 
		return result;
	}
}
