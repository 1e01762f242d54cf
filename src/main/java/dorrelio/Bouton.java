/*
 * A clickable button drawn with AWT Graphics in one of several styles chosen by its type string,
 * with hit testing against mouse coordinates. A click takes two steps: presser sets the pressed
 * flag on mouse down, then activation on mouse up clears it and returns true only if the button
 * was pressed and the cursor is still inside. Hidden buttons ignore both presser and relacher.
 * Hidden or disabled buttons always fail the hit test.
 */
package dorrelio;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class Bouton
{
	public int  x       =0, y=0, h=0, w=0; 
	private String texte;
	private boolean presse      = false;
	public boolean visible      = true;
	public boolean enable       = true;
	private String type;
	
	public Bouton(String texte_, String type_, int X, int Y, int W, int H, boolean enable_)
	{
		texte = texte_;
		type = type_;
		
		x=X; y=Y; w=W; h=H;
		enable = enable_;
	}
	
	public void set_visibilite( boolean v)
	{
		visible = v;
	}
	
	public boolean presse()
	{
		return presse;
	}
	public boolean visible()
	{
		return visible;
	}
	
	public void presser()
	{
		if( visible) presse = true;
	}
	public void relacher(){
		if( visible) presse = false;
	}
	public void montrer(){
		visible = true;
	}
	public void masquer(){
		visible = false;
	}
	
	public void enable()
	{
		enable = true;
	}
	public void disable()
	{
		enable = false;
	}
	
	public void set_texte(String texte_)
	{
		texte = texte_;
	}
	boolean curseur_dedans(int souris_x, int souris_y)
	{
		// Horizontal edges count as inside but vertical edges do not. For example, x=10 and w=50
		// accept 10..60, while y=20 and h=30 accept only 21..49.
		return enable && souris_x >= x && souris_x <= x+w && souris_y > y && souris_y < y+h && visible;
	}
	public boolean activation(int souris_x, int souris_y)
	{
		boolean p = presse();
		// The flag is cleared before the hit test, so a release outside the button still ends the
		// press and a later release cannot fire it.
		relacher();
		if(p && curseur_dedans(souris_x, souris_y)) return true;
		
		return false;
	}
	
	void dessiner(Graphics g, JPanel pan)
	{
		if( visible)
		{
			// A type string that matches no branch draws nothing.
			if ( type.equals("normal") )
			{
				g.setColor( Color.LIGHT_GRAY );
				g.drawRect( x+1, y+1, w-2, h-2);
				
				g.setColor( enable ? Color.black : Color.LIGHT_GRAY);
				
				g.drawString(texte, getXtxt(texte), getYtxt());
				
				g.drawRect( x, y, w, h);
				
				g.setColor( enable ? Color.gray : Color.LIGHT_GRAY);
				
				// When pressed, the gray frame shifts one pixel down and to the right.
				if( presse()) 
					g.drawRect(x+1, y+1, w-1, h-1);
				else
					g.drawRect(x, y, w-1, h-1);
				
			}else if( type.equals("tete"))
			{
				g.setColor(Color.LIGHT_GRAY);
				g.fillRect(x-1, y-1, w+2, h+2);
				
				g.setColor(Color.black);
				// Centers the text assuming about 5 pixels per character. For example, w=100 with
				// 6 characters gives x+50-15-3 = x+32.
				g.drawString(texte, x + w/2 - texte.length()*5/2 -3, y + h/2 + 5);
				
			}else if( type.equals("onglet"))
			{
				g.setColor(Color.DARK_GRAY);
				
				g.drawLine(x-1, y+h  , x-1, y);
				g.drawLine(x  , y+h  , x  , y);
				g.drawLine(x  , y    , x + w - 6, y);
				g.drawLine(x + w - 6, y, x + w + 1 , y + h);
				
				
				
				g.setColor(Color.black);
				g.drawString(texte, x + w/2 - texte.length()*5/2 -3, y + h/2 +5);
				
			}else if( type.equals("fleche_gauche"))
			{
				g.setColor(Color.blue);
				
				// The tip is at the left middle and the base runs along the right edge. A disabled
				// arrow is drawn as an outline only.
				int [] x1 = { x + w, x + w,     x};
				int [] y1 = { y,   y + h, y + h/2};
				
				if( enable)
					g.fillPolygon(x1, y1, 3);
				else
					g.drawPolygon(x1, y1, 3);
				
			}else if( type.equals("fleche_droite"))
			{
				g.setColor(Color.blue);
				
				int [] x1 = { x, x, x + w};
				int [] y1 = { y, y + h, y + h/2};
				
				if( enable)
					g.fillPolygon(x1, y1, 3);
				else
					g.drawPolygon(x1, y1, 3);
			}
		}
	}
	
	
	public void passer_au_premier_plan(Graphics g, Panneau pan)
	{
	 
			g.setColor(Color.white);
			// Paints a white strip two pixels tall over the bottom row of the button, starting
			// just inside its left edge.
			g.fillRect(x + 1, y + h - 1, w - 1, 2);
	
	}
	
	
	public int getXtxt(String txt)
	{
		// Estimates text width at 8/3 pixels per character. For example, w=90 with 6 characters
		// gives x+45-16 = x+29.
		return x + w/2 - (txt.length()* 8) /3;
	}
	public int getYtxt()
	{
		return y + h/2 + 5;
	}
}
