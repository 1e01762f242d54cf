/*
 * Base program panel whose construire does nothing and whose verifier always accepts.
 * Panneau_programme1 overrides both and fills resultat.
 */
package dorrelio;

import java.awt.Graphics;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class Panneau_programme extends JPanel
{
	public String resultat = "";
	public Code le_code;
	public void construire(  )
	{
	}
	public static void dessiner_consigne ( int posX, int posY, String correction, Graphics g, Panneau pan )
	{

	}
	public String getResultat()
	{
		return( resultat );
	}
	public boolean verifier()
	{
		return( true );
	}
}
