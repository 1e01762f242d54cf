/*
 * Waits for a language choice. A click anywhere on the panel sets langue to francais and couleur
 * to 1. The repaint then turns the background red and draws the language name at (100, 100).
 */
package dorrelio;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class Panneau_langues extends JPanel
{
	public String langue = "";
	public int couleur = 0;
	public Panneau_langues(  )
	{
	    addMouseListener ( new MouseAdapter() {			
			public void mouseClicked (MouseEvent e){
				langue = "francais";
				couleur = 1;
				repaint();
			}
		});
	}
	public void paintComponent ( Graphics g )
	{		
		g.setColor ( Color.white );
		if ( couleur == 1 )
			g.setColor( Color.red );
		g.fillRect ( 0, 0, getWidth(), getHeight() );
		g.setColor ( Color.black );
		g.drawString ( langue, 100, 100 );
	}
}
