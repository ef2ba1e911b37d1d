package com.selrodor.earutility;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * A Round Text Field in Swing.
 */
public class RoundTextField extends JTextField {

  private Color colStartGradient = Color.WHITE;
  private Color colEndGradient = Color.BLACK;
  private boolean boolGradientText = false;
    
  public RoundTextField(int cols,Color colStartGradient,Color colEndGradient,boolean boolGradientTextField) {
    super(cols);
    this.boolGradientText = boolGradientTextField;
    this.colStartGradient = colStartGradient;
    this.colEndGradient = colEndGradient;
    
    // Not opaque, so the area outside the rounded ends shows the parent's background.
    setOpaque(false); // As we are not paiting background
    setBorder(BorderFactory.createEmptyBorder(3, 5, 3, 5));
  }
  
    /**
     * The setters do not repaint; a new colour appears at the next repaint.
     */
    public Color getGradientEndColor() {
		return colEndGradient;
	}

	public void setGradientEndColor(Color colGradientEnd) {
		this.colEndGradient = colGradientEnd;
	}

	public Color getGradientStartColor() {
		return colStartGradient;
	}

	public void setGradientStartColor(Color colGradientStart) {
		this.colStartGradient = colGradientStart;
	}

	public boolean isGradientText() {
		return boolGradientText;
	}
	
	@Override
	protected void paintComponent(Graphics g){
    int width = getWidth();
    int height = getHeight();
    if (boolGradientText) {   
    	// The gradient runs diagonally from the top-left corner to the bottom-right.
    	GradientPaint gradient =
            new GradientPaint(0, 0, colStartGradient,
                                 width, height, colEndGradient);
              
      Graphics2D g2d = (Graphics2D)g;
      g2d.setPaint(gradient);    
      
      // Arc width and height equal the field height, giving fully rounded ends
     g2d.fillRoundRect(0, 0, width, height, height, height);   
    }
    else {
		// Filled with the field's background, as the graphics arrive set to the text colour.
		g.setColor(getBackground());
		g.fillRoundRect(0, 0, width, height, height, height);
    }
	    
    // Called after the fill so that text and caret are drawn on top of it.
    super.paintComponent(g); // Let UI delegate paint
  }

  public void setBorder() { }

  // Borders are ignored; the rounded background is painted in paintComponent()
  @Override
  public void setBorder(Border b) { }
}
