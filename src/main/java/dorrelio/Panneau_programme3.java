/*
 * Chapter 3's consigne drawing is empty, so it draws nothing.
 */
package dorrelio;

import java.awt.Graphics;

public class Panneau_programme3 extends Panneau_programme
{
	public static void dessiner_consigne(int posX, int posY,String correction,
	Graphics g,Panneau pan)
	{
	}
}
