/*
 * A Swing panel for a drag-and-drop programming puzzle. It shows a toolbox of elements on the
 * left, the lines of the current function page in a framed grid, tabs for functions, level and
 * chapter navigation, and Execute and Verify buttons. A mouse press picks up a clone of a toolbox
 * item or lifts an instruction out of the code. A drag moves it, and a release drops it through
 * le_code.placer and fires the buttons that were pressed. paintComponent redraws everything from
 * the shared state: J's chapitre and niveau, fonction_actuelle, the held object, and the error
 * marker. Execute opens a Programme window, and Verify asks that window's panel whether the result
 * is correct, unlocking levels on success.
 */
package dorrelio;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * Every field below is shared between the anonymous mouse listeners and paintComponent, and is
 * only touched from those callbacks.
 */
public class Panneau extends JPanel{	
	
	/**
	 * Player state; J.chapitre and J.niveau are 1-based, so every lookup into les_chapitres,
	 * J.sauvegarde and b_niveaux subtracts 1.
	 */
	private Joueur J;
	/**
	 * Always a clone, so moving it never alters the toolbox entry or the code line it came from;
	 * it keeps its last value after a release, and only the flag below says whether it is held.
	 */
	private Deplacable objet_en_main = null;
	private boolean hay_objet_en_main = false;
	private boolean programme_valide =  false;
	private boolean montrer_resultat = false;
	/**
	 * 0 means no instruction is shown; otherwise it is the 1-based level number whose instruction
	 * text and preview are drawn.
	 */
	private int afficher_consigne = 0;
	/**
	 * 0-based index of the function page (tab) shown; nb_lignes and every page-relative line
	 * position depend on it.
	 */
	private int fonction_actuelle = 0;
	/**
	 * Error line relative to the current page; -1 hides the marker.
	 */
	private int position_erreur = -1;
	/**
	 * Tutorial step from 1 to 5; handlers only raise it with "if (num_aide < n)", except the right
	 * level arrow, which sets it back to 1.
	 */
	private int num_aide = 1;
	private String message_erreur = "";
	/**
	 * Toolbox items of the current chapter; their X/Y are assigned while painting, and
	 * mousePressed hit-tests against them.
	 */
	private ArrayList<Deplacable> trucs_a_disposition = new ArrayList<Deplacable>();
	private ArrayList<Chapitre> les_chapitres = new ArrayList<Chapitre>();
	private Code le_code = new Code();
	/**
	 * Created only by a successful Execute; verifier dereferences it, which is why Verify stays
	 * hidden until then.
	 */
	private Programme prog;
	
	private int pos_programme_X = 220;
	private int pos_programme_Y = 75;
	private int largeur_programme = 500;
	/**
	 * Line height is hauteur_programme / nb_lignes in integer division; with 20 lines that is
	 * 410/20 = 20 px, leaving 10 px unused at the bottom.
	 */
	private int hauteur_programme = 410;
	
	private int pos_boutons_niveaux_X = 755;
	/**
	 * 75 + 410 + 11 = 496; level button i sits at 496 - i*30, so the column grows upward from y
	 * 466.
	 */
	private int pos_boutons_niveaux_Y = pos_programme_Y + hauteur_programme+11;
	private int dimentions_boutons = 20;
	
	
	/**
	 * 75 + 410 + 45 = 530, the row for Execute and Verify; the two erase buttons are stacked 15 px
	 * high at 529 and 546.
	 */
	private int pos_boutons_Y = pos_programme_Y+hauteur_programme+45;
	
	private int pos_titre_niveau_Y = 12;

	
	private Bouton b_effacer_page = new Bouton("Effacer \n\r page","normal",pos_programme_X , pos_boutons_Y -1, 120, 15, true);
	private Bouton b_effacer_tout = new Bouton("Effacer tout","normal",pos_programme_X , pos_boutons_Y + 16, 120, 15, true);
	private Bouton b_executer = new Bouton("Executer","normal",pos_programme_X +180, pos_boutons_Y, 120, 30, true);
	private Bouton b_verifier = new Bouton("Verifier","normal",pos_programme_X +180+180, pos_boutons_Y, 120, 30, true);
	/**
	 * Level arrows and header sit between x 385 and 515 on the title row.
	 */
	private Bouton b_fleche_gauche = new Bouton("fg","fleche_gauche",pos_programme_X + 165, pos_titre_niveau_Y, 20, 25, true);
	private Bouton b_tete_niveau = new Bouton("niv","tete",pos_programme_X + 165 + 32, pos_titre_niveau_Y, 65, 25, true);
	private Bouton b_fleche_droite = new Bouton("fd","fleche_droite",pos_programme_X + 275, pos_titre_niveau_Y, 20, 25, true);
	
	/**
	 * Chapter arrows sit at the left (x 220) and right (x 695) edges of the program frame.
	 */
	private Bouton b_fleche_gauche_chap = new Bouton("fgc","fleche_gauche",pos_programme_X , pos_titre_niveau_Y, 20, 25, true);
	private Bouton b_fleche_droite_chap = new Bouton("fdc","fleche_droite" , pos_programme_X + largeur_programme - 25, pos_titre_niveau_Y, 20, 25, true);
	
	/**
	 * One tab per function of the current chapter, rebuilt by charger_onglets on chapter change.
	 */
	private ArrayList<Bouton> onglets;
	
	/**
	 * Index i holds the button for level i+1.
	 */
	private ArrayList<Bouton> b_niveaux;
	
	public Panneau(Joueur JJ){
		super();
		
		//_______________________________________________________________Joueur_____		
		
		J = JJ;
		
		//_______________________________________________________________Chapitres_____
		
		Initialisation.Creer_chapitres(les_chapitres);
		
		// Needs les_chapitres filled just above and J.sauvegarde for the current chapter and
		// level.
		charger_le_code();
				
		// Builds b_niveaux, onglets and the toolbox; both lists are null until this runs, and the
		// listeners and paintComponent index them.
		reinitialiser_affichage();
		
		// Hidden until a successful Execute creates prog.
		b_verifier.masquer();
		
		//____________________________________________________(_Clic_Souris___
		
		addMouseListener(new MouseAdapter() {		
			
					
			// Starts a drag; the buttons only record the press here, and their action runs in
			// mouseReleased when activation returns true.
			@Override
			public void mousePressed(MouseEvent e) {
				//Saisir
				for(int i = 0; i < trucs_a_disposition.size(); i++)
				{
					// Items arriving at a later level keep the position of their last drawing.
					if(trucs_a_disposition.get(i).getNiveau_arrivee() <= J.niveau && clic_dedans(e.getX() ,e.getY() , trucs_a_disposition.get(i).getX(), 
									trucs_a_disposition.get(i).getY(), trucs_a_disposition.get(i).getW(), trucs_a_disposition.get(i).getH()))
					{
						hay_objet_en_main = true;
						
						// Cloning keeps the toolbox entry in place so it can be taken again.
						objet_en_main = trucs_a_disposition.get(i).clone();
					}
				}
				// Only the lines of the current page are scanned; their X/Y come from the last
				// le_code.dessiner call.
				for(int i = le_code.get_pos_debut(fonction_actuelle) ;i <= le_code.get_pos_fin(fonction_actuelle) ;i++)
				{
					if(clic_dedans(e.getX() ,e.getY() , le_code.get_dep(i).getX(), 
							le_code.get_dep(i).getY(), le_code.get_dep(i).getW(), le_code.get_dep(i).getH()))
					{
						hay_objet_en_main = true;
						
						objet_en_main = le_code.get_dep(i).clone();
						// Lifting leaves an empty slot; if the release happens off the program
						// area, placer is not called, so the instruction is removed.
						le_code.set_dep(i, new Deplacable(true));
					} 
				}
				
				
				
				
				//Button_pressed
				
				if(b_fleche_gauche.curseur_dedans(e.getX() ,e.getY()))
				{
					b_fleche_gauche.presser();
				}
				if(b_fleche_droite.curseur_dedans(e.getX() ,e.getY()))
				{
					b_fleche_droite.presser();
				}
				
				if(b_fleche_gauche_chap.curseur_dedans(e.getX() ,e.getY()))
				{
					b_fleche_gauche_chap.presser();
				}
				if(b_fleche_droite_chap.curseur_dedans(e.getX() ,e.getY()))
				{
					b_fleche_droite_chap.presser();
				}
				if(b_executer.curseur_dedans(e.getX() ,e.getY()))
				{
					b_executer.presser();
				}
				if(b_verifier.curseur_dedans(e.getX() ,e.getY()))
				{
					b_verifier.presser();
				}
				if(b_effacer_tout.curseur_dedans(e.getX() ,e.getY()))
				{
					b_effacer_tout.presser();
				}
				if(b_effacer_page.curseur_dedans(e.getX() ,e.getY()))
				{
					b_effacer_page.presser();
				}
				
				
				// Only as many tabs as the chapter has functions are tested.
				for(int i = 0; i < les_chapitres.get(J.chapitre -1).get_nb_fonctions() ; i++)
				{
					if(onglets.get(i).curseur_dedans(e.getX() ,e.getY()))
					{
						onglets.get(i).presser();
					}
				}
				for(int i = 0; i < b_niveaux.size() ; i++)
				{
					if(b_niveaux.get(i).curseur_dedans(e.getX() ,e.getY()))
					{
						b_niveaux.get(i).presser();
					}
				}
				
				repaint();
			}
			
			// Swing delivers this after press and release of the same click; only even click
			// counts (2, 4, ...) act, so a triple click does nothing here.
			public void mouseClicked(MouseEvent e){
			//double clic
				
				if(e.getClickCount() >= 2 && e.getClickCount()%2 == 0)
				{
					for(int i = le_code.get_pos_debut(fonction_actuelle) ;i <= le_code.get_pos_fin(fonction_actuelle) ;i++)
					{
						if(clic_dedans(e.getX() ,e.getY() , le_code.get_dep(i).getX(), 
								le_code.get_dep(i).getY(), le_code.get_dep(i).getW(), le_code.get_dep(i).getH()))
						{
							// Double-clicking a code line blanks it.
							le_code.set_dep(i, new Deplacable(true));
						} 
					}
					for(int  i = 0 ; i < trucs_a_disposition.size() ; i++)
					{
						if(trucs_a_disposition.get(i).getNiveau_arrivee() <= J.niveau && clic_dedans(e.getX() ,e.getY() , trucs_a_disposition.get(i).getX(), 
								trucs_a_disposition.get(i).getY(), trucs_a_disposition.get(i).getW(), trucs_a_disposition.get(i).getH()))
						{
							// Double-clicking a toolbox item appends a clone to the current
							// function through le_code.add, without any dragging.
							le_code.add(trucs_a_disposition.get(i).clone(), fonction_actuelle);
							if(num_aide < 3)
							{
								num_aide = 3;
							}
						}
					}
				}
			}
			
			// Ends a drag and fires the actions of the buttons under the cursor.
			public void mouseReleased(MouseEvent e) {	
				//deposer
				if(objet_au_dessus_de_la_carte())
				{
					// The drop is aimed at the held item's vertical centre (top plus half a line
					// height), the same point used for the hover preview; placer returns true when
					// the item was placed.
					if(le_code.placer(objet_en_main.getY()+ getEpaisseurLigne()/2, objet_en_main.clone(), pos_programme_Y, hauteur_programme, fonction_actuelle))
					{
						if(num_aide < 3)
						{
							num_aide = 3;
						}
					}
				}
				
				// Cleared whether or not the drop succeeded.
				hay_objet_en_main = false;
				
				
				//fleches_gauche_droites
				
				if(b_fleche_gauche.activation(e.getX() ,e.getY()))
				{
					// Enabled only when niveau > 1, per calculer_apparence_fleches.
					passer_au_niveau(J.niveau - 1);
				}
				if(b_fleche_droite.activation(e.getX() ,e.getY()))
				{
					passer_au_niveau(J.niveau + 1);
					num_aide = 1;
				}
				if(b_fleche_gauche_chap.activation(e.getX() ,e.getY()))
				{
					// passer_au_niveau(1) loads level 1 of the new chapter, then
					// reinitialiser_affichage rebuilds the level buttons, tabs and toolbox for it.
					J.chapitre--;
					passer_au_niveau(1);
					reinitialiser_affichage();
				}
				if(b_fleche_droite_chap.activation(e.getX() ,e.getY()))
				{
					J.chapitre++;
					passer_au_niveau(1);
					reinitialiser_affichage();
				}
				if(b_executer.activation(e.getX() ,e.getY()))
				{
					// A is an error code (0 = none) and B an absolute line index or -1.
					PaireDEntiers erreur = le_code.detecter_erreurs();
					
					if(erreur.A == 0)
					{
						// The window is given the code, the chapter and the current level's
						// correction, which its panel later checks in verifier.
						prog = new Programme(le_code,J.chapitre, les_chapitres.get(J.chapitre-1).get_niveau(J.niveau-1).getCorrection());
						Image icone = null;
						 try {
						 // Relative to the working directory; on failure the trace is printed and
						 // a null icon is passed on.
						 icone = ImageIO.read(new File("images/logo2.png"));
						 } catch (IOException ex) {
						 ex.printStackTrace();
						 }
						prog.setIconImage(icone);
						// The result window runs in its own thread so this panel keeps responding.
						Thread_de_Frame tdf = new Thread_de_Frame(prog);
						tdf.start();
						b_verifier.montrer();
						montrer_resultat = false;
						// A successful run clears any earlier message and marker.
						reinitialiser_erreur();
						if(num_aide < 4)
						{
							num_aide = 4;
						}
					}
					else
					{
						message_erreur = le_code.get_msg_erreur(erreur.A);
					}
					
					
					if(erreur.B != -1)
					{
						// The absolute line is converted to a page index (A) and a line within
						// that page (B), so the view jumps to the page that holds the error.
						PaireDEntiers pos = le_code.get_pos_relative_d_une_ligne(erreur.B);
						fonction_actuelle = pos.A;
						position_erreur = pos.B;
					}
					else
					{
						System.out.println("pas d'erreur");
					}
				}
				
				if(b_verifier.activation(e.getX() ,e.getY()))
				{					
					// prog is non-null here because Verify is only shown after a successful
					// Execute.
					verifier();
					
					b_verifier.masquer();
					
					montrer_resultat = true;
					
					if(num_aide < 5)
					{
						num_aide = 5;
					}
				}
				
				if(b_effacer_tout.activation(e.getX() ,e.getY()))
				{
					le_code.effacer_tout();
				}
				if(b_effacer_page.activation(e.getX() ,e.getY()))
				{					
					le_code.effacer_page(fonction_actuelle);
					
				}
				
				// Selecting a tab hides the error marker but leaves the message text.
				for(int i = 0; i < les_chapitres.get(J.chapitre -1).get_nb_fonctions() ; i++)
				{
					if(onglets.get(i).activation(e.getX() ,e.getY()))
					{
						fonction_actuelle = i;
						position_erreur = -1;
					}
				}
				//Boutons_niveaux
				for(int i = 0; i < b_niveaux.size() ; i++)
				{
					if(b_niveaux.get(i).activation(e.getX() ,e.getY()))
					{
						// The new level's code is loaded first; then the buttons are rebuilt so
						// that their enabled state is refreshed.
						passer_au_niveau(i+1);
						reinitialiser_affichage();
					}
				}
				
				
				repaint();
			}

		
			
		});
		
		//____________________________________________________________Mouvement_Souris___
		addMouseMotionListener(new MouseMotionListener () {
			// Keeps the held item centred on the cursor.
			public void mouseDragged(MouseEvent e) {				
				if(hay_objet_en_main)
				{
					objet_en_main.setXY(e.getX() - objet_en_main.getW()/2, e.getY()-objet_en_main.getH()/2);
					
					//changer de page si pointe l'onglet
					for(int i = 0; i < les_chapitres.get(J.chapitre -1).get_nb_fonctions() ; i++)
					{
						if(onglets.get(i).curseur_dedans(e.getX(), e.getY()))
						{
							fonction_actuelle = i;
							position_erreur = -1;
						}
					}
					
					repaint();
				}
			}
			// The header shows the current level's instruction and a level button shows its own;
			// the button loop runs last, so it wins.
			public void mouseMoved(MouseEvent e) {
				
				if(b_tete_niveau.curseur_dedans(e.getX(), e.getY()))
				{
					afficher_consigne = J.niveau;
					if(num_aide == 1)
					{
						num_aide = 2;
					}
				}
				else
				{
					afficher_consigne = 0;
				}
				
				for(int i = 0; i < b_niveaux.size() ; i++)
				{
					if(b_niveaux.get(i).curseur_dedans(e.getX() ,e.getY()))
					{
						afficher_consigne = i+1;
					}
				}
				
				repaint();
			}
		});
	}
	
	/**
	 * super.paintComponent is not called; the full white fill below clears the panel instead.
	 */
	public void paintComponent(Graphics g) {
		//______fond
		g.setColor(Color.white);
		g.fillRect(0, 0, getWidth(), getHeight());
		//_______ligne de la boite a outils
		g.setColor(Color.black);
		// Doubled lines: the toolbox divider at x 200/201 and the toolbox header rule at y 70/71.
		g.drawLine(200,0,200,getHeight());
		g.drawLine(201,0,201,getHeight());
		g.drawLine(0,70,200,70);
		g.drawLine(0,71,200,71);
		//_____Cadre_du_programme___________________________________________________________________________________
		
		g.drawRect(pos_programme_X, pos_programme_Y -2, largeur_programme ,hauteur_programme +2);
		g.drawRect(pos_programme_X-1,pos_programme_Y-3,largeur_programme+2,hauteur_programme +4);
		
		//__numeros_de_lignes__________________________________________________________________
		
		for(int i = 1 ; i <= nb_lignes() ; i++)
		{
			g.drawString(""+i, pos_programme_X+5, getPositionLigne(i) - getEpaisseurLigne()/2 + 5);
		}
		
		//___Boutons_du_programme___________________________________
		
		b_effacer_tout.dessiner(g,this);
		b_effacer_page.dessiner(g,this);
		b_executer.dessiner(g,this);
		b_verifier.dessiner(g,this);
		
		//____Boutons_Chapitres__________________________________________________________________________________
		b_tete_niveau.set_texte("Niveau " + J.niveau);
		b_tete_niveau.dessiner(g, this);
		
		// The left arrows are hidden only at the very first level; elsewhere they are drawn even
		// when disabled.
		if(!(J.chapitre == 1 && J.niveau == 1))
		{
			b_fleche_gauche.dessiner(g, this);
			b_fleche_gauche_chap.dessiner(g,this);
		}
		
		b_fleche_droite.dessiner(g, this);
		b_fleche_droite_chap.dessiner(g, this);
		
		if(montrer_resultat)
		{
			g.setColor(programme_valide? Color.green : Color.red);
			
			String result = programme_valide? "CODE VALIDE" : "CODE INVALIDE";
			g.drawString(result,b_verifier.getXtxt(result),b_verifier.getYtxt());
		}
		
		// Every tab is drawn, then the active one is redrawn on top.
		for(int i = 0; i < les_chapitres.get(J.chapitre -1).get_nb_fonctions() ; i++)
		{
			onglets.get(i).dessiner(g, this);
			if(fonction_actuelle == i)
			{
				onglets.get(i).passer_au_premier_plan(g, this);
			}
			
		}
		
		//__Boutons_de_niveaux______________________________________________________________________________________________________
		
		g.setColor(Color.black);
		g.drawString("Niveaux", pos_boutons_niveaux_X - 10, pos_boutons_niveaux_Y+10);
		g.setColor(Color.blue);
		// Three nested rectangles, 2, 3 and 4 px outside, frame the current level's button in
		// blue.
		g.drawRect(b_niveaux.get(J.niveau-1).x -2, b_niveaux.get(J.niveau -1).y -2, b_niveaux.get(J.niveau -1).w +4, b_niveaux.get(J.niveau-1).h +4);
		g.drawRect(b_niveaux.get(J.niveau-1).x -3, b_niveaux.get(J.niveau -1).y -3, b_niveaux.get(J.niveau -1).w +6, b_niveaux.get(J.niveau-1).h +6);
		g.drawRect(b_niveaux.get(J.niveau-1).x -4, b_niveaux.get(J.niveau -1).y -4, b_niveaux.get(J.niveau -1).w +8, b_niveaux.get(J.niveau-1).h +8);
		
		for(int i = 0; i < b_niveaux.size() ; i++)
		{
			b_niveaux.get(i).dessiner(g, this);
		}
		//Etoiles
		dessiner_etoile(pos_boutons_niveaux_X + 25, b_niveaux.get(les_chapitres.get(J.chapitre-1).valeur_debloquage-1).y - 10, 
						J.niveau_dispo() > les_chapitres.get(J.chapitre-1).valeur_debloquage ? Color.lightGray : Color.white, g);
		// Like the star above, which sits by the chapter's valeur_debloquage level and turns light
		// grey once niveau_dispo passes it, this one sits by the last level and turns yellow when
		// niveau_dispo equals the level count.
		dessiner_etoile(pos_boutons_niveaux_X + 25, b_niveaux.get(b_niveaux.size()-1).y - 10, 
						J.niveau_dispo() == les_chapitres.get(J.chapitre-1).get_nb_niveaux() ? Color.yellow : Color.white, g);
		
		//__trucs_a_disposition__________________________________________________________________________________
		
		int fonctions = 0;
		// The counters start as the row of each heading, and the first pass pushes later headings
		// down. With 2 functions and 1 variable, the Variables heading ends at row 3 (y 220) and
		// Outils at row 5 (y 300). Outils needs no counting, since nothing follows it.
		int variables = 1;
		int outils = 2;
		
		for(int i = 0; i < trucs_a_disposition.size(); i++)
		{
			if(trucs_a_disposition.get(i).getNiveau_arrivee() <= J.niveau)
			{
				if(trucs_a_disposition.get(i).getType().equals("fonction"))
					{
						variables++;
						outils++;
					}
				else if(trucs_a_disposition.get(i).getType().equals("variable")) 	
				{
					
					outils++;
				}
			}
		}
		
		
		// Rows are 40 px apart and start at the toolbox header rule; headings sit 30 px below
		// their row and items 40 px below the heading's row.
		int position_depart = 70, rang = 40;
		int pos_largeur = 20;
		
		g.setColor(Color.DARK_GRAY);
		g.drawString("Fonctions",pos_largeur,position_depart+fonctions*rang+30);
		g.drawString("Variables",pos_largeur,position_depart+variables*rang+30);
		g.drawString("Outils",pos_largeur,position_depart+outils*rang+30);
				
		for(int i = 0; i < trucs_a_disposition.size(); i++)
		{
			if(trucs_a_disposition.get(i).getNiveau_arrivee() <= J.niveau)
			{
				if(trucs_a_disposition.get(i).getType().equals("fonction"))
				{
					fonctions++;
					// This setXY is what mousePressed and mouseClicked hit-test against, so
					// positions are only valid after a paint; items of other types are neither
					// placed nor drawn.
					trucs_a_disposition.get(i).setXY(pos_largeur, position_depart+fonctions*rang);
					trucs_a_disposition.get(i).dessiner(g, this);
				}
				else if(trucs_a_disposition.get(i).getType().equals("variable")) 	
				{
					variables++;
					trucs_a_disposition.get(i).setXY(pos_largeur, position_depart+variables*rang);
					trucs_a_disposition.get(i).dessiner(g, this);
				}
				else if(trucs_a_disposition.get(i).getType().equals("outil"))	
				{
					outils++;
					trucs_a_disposition.get(i).setXY(pos_largeur, position_depart+outils*rang);
					trucs_a_disposition.get(i).dessiner(g, this);
				}
			}
		}
		
		//___ligne_de_programme______________________________________________
		
		le_code.dessiner(pos_programme_X +30, pos_programme_Y+2 , getEpaisseurLigne(), g, this, fonction_actuelle);
		
		//___Position_me_l'objet_en_main_____________________________________
		
		if(objet_au_dessus_de_la_carte())
		{
			// Only instructions get a drop preview.
			if(objet_en_main.est_instruction())
			{
				g.setColor(Color.blue);
				
				
				// A is the hovered line within the page. B selects the marker: 0 outlines line A
				// itself, -1 draws an insertion bar at its top edge and 1 at its bottom edge.
				PaireDEntiers position = le_code.position_survolee(objet_en_main.getY() + getEpaisseurLigne()/2, pos_programme_Y , hauteur_programme, fonction_actuelle);
				if(position.B == 0)
				{
					// C is indexed absolutely, hence the page start offset; red means the line is
					// already occupied.
					if(!le_code.C.get(position.A + le_code.get_pos_debut(fonction_actuelle)).estVide())
						{
							g.setColor(Color.red);
						}
					g.drawRect(pos_programme_X +25 ,pos_programme_Y+ position.A*getEpaisseurLigne() +10, 350, 20);
				}
				else
				{
					int ep = getEpaisseurLigne();
					// The bar runs from x 245 to 605 at the top edge of line A, with arrowheads
					// outside both ends.
					PaireDEntiers point_gauche = new PaireDEntiers(pos_programme_X + 25 ,pos_programme_Y+ position.A*ep );
					PaireDEntiers point_droit = new PaireDEntiers(pos_programme_X + 385 ,pos_programme_Y+ position.A*ep );
					if(position.B == -1)
					{
						g.drawLine(point_gauche.A, point_gauche.B,point_droit.A, point_droit.B);
						int [] X_1 = {point_gauche.A - 20  ,point_gauche.A,point_gauche.A - 20};
						int [] Y_1 = {point_gauche.B +10 , point_gauche.B, point_gauche.B };
						g.fillPolygon(X_1, Y_1, 3);
						
						int [] X1 = {point_droit.A + 20, point_droit.A,point_droit.A + 20};
						int [] Y1 = {point_droit.B +10 , point_droit.B, point_droit.B };
						g.fillPolygon(X1, Y1, 3);
					}
					else if(position.B == 1)
					{
						// The bottom edge of line A is drawn 1 px above the next line's top.
						g.drawLine(point_gauche.A-1, point_gauche.B + ep -1 ,point_droit.A, point_droit.B + ep -1);
						int [] X_1 = {point_gauche.A - 20 ,point_gauche.A,point_gauche.A - 20};
						int [] Y_1 = {point_gauche.B -10 + ep, point_gauche.B + ep,point_gauche.B+ ep };
						g.fillPolygon(X_1, Y_1, 3);
						
						int [] X1 = {point_droit.A +20 ,point_droit.A,point_droit.A+20};
						int [] Y1 = {point_droit.B -10 + ep, point_droit.B + ep,point_droit.B+ ep };
						g.fillPolygon(X1, Y1, 3);
					}
				}
			}
			
		}
		
		//____messages_derreur_et_position_d'erreur_______________________
		
		g.setColor(Color.red);
		
		// Drawn on every paint; an empty message draws nothing visible.
		g.drawString(message_erreur,pos_programme_X,pos_programme_Y+hauteur_programme+20);
		
		if(position_erreur  >= 0)
		{
			// A half-line-thick bar from x 205, a quarter line down, plus a triangle pointing
			// right to x 245 spanning the error line.
			g.fillRect(pos_programme_X- 15, pos_programme_Y+ position_erreur*getEpaisseurLigne() + getEpaisseurLigne()/4 , 20, getEpaisseurLigne()/2);
			
			int [] X_1 = {pos_programme_X + 5  ,pos_programme_X + 25,pos_programme_X + 5};
			int [] Y_1 = {pos_programme_Y+ position_erreur*getEpaisseurLigne() , 
					pos_programme_Y+ position_erreur*getEpaisseurLigne() + getEpaisseurLigne()/2 + 1, 
					pos_programme_Y+ (position_erreur+1)*getEpaisseurLigne()};
			g.fillPolygon(X_1, Y_1, 3);
		}
		
		
		// The tutorial overlays exist only for chapter 1, levels 1 and 4.
		if(J.chapitre == 1 && J.niveau == 1)
		{
			afficher_aide(g);
		}
		if(J.chapitre == 1 && J.niveau == 4)
		{
			afficher_aide2(g);
		}
		
		//_______Affichage_de_la_consigne____________________________________________
		
		if(afficher_consigne > 0)
		{
			g.setColor(Color.black);
			String texte_du_niveau = les_chapitres.get(J.chapitre-1).get_niveau(afficher_consigne-1).getTexte();
			
			// Centres the text assuming about 5 px per character; a 40-character text starts at
			// 220 + 250 - 100 = 370.
			g.drawString(texte_du_niveau, pos_programme_X + largeur_programme/2 - (texte_du_niveau.length()/2)*5, pos_programme_Y+30);
			
			if(J.chapitre == 1)
			{
				// Each chapter has its own preview drawer, fed the level's correction; chapters
				// beyond 3 show text only.
				Panneau_programme1.dessiner_consigne(pos_programme_X +140, pos_programme_Y + 100 , 
								les_chapitres.get(J.chapitre-1).get_niveau(afficher_consigne-1).getCorrection(), g ,this);
			}
			
			if(J.chapitre == 2)
			{
				Panneau_programme2.dessiner_consigne(pos_programme_X +80, pos_programme_Y + 50 , 
						les_chapitres.get(J.chapitre-1).get_niveau(afficher_consigne-1).getCorrection(), g ,this);
			}
			if(J.chapitre == 3)
			{
				Panneau_programme3.dessiner_consigne(pos_programme_X +80, pos_programme_Y + 50 , 
						les_chapitres.get(J.chapitre-1).get_niveau(afficher_consigne-1).getCorrection(), g ,this);
			}	
		}
		
		//_____l'objet_en_main_(s'il y en a)_________________________________________
		
		if(hay_objet_en_main)
		{
			// Painted last, so the dragged item stays above everything else.
			objet_en_main.dessiner(g, this);
		}
		
		
	}
	
	public int getEpaisseurLigne()
	{
		// Integer division; a function with zero lines would throw ArithmeticException.
		return hauteur_programme/nb_lignes();
	}
	
	public int position_proche(int pos_souris_Y)
	{
		// Maps a Y coordinate to a 0-based line index; with 20 lines, Y 120 gives (45*20)/410 = 2.
		return ((pos_souris_Y -  pos_programme_Y)* nb_lignes()) / hauteur_programme ;
	}
	
	public int getChapitre()
	{
		return J.chapitre;
	}
	
	public int getPositionLigne(int num_ligne)
	{
		// Returns the bottom edge of line num_ligne (1-based), or 0 outside 1..nb_lignes.
		return ((num_ligne > 0 && num_ligne <= nb_lignes())? pos_programme_Y + getEpaisseurLigne()*num_ligne: 0);
	}
	
	public boolean clic_dedans(int posX, int posY, int X , int Y, int W , int H)
	{
		// Inclusive on the left and right edges, exclusive on the top and bottom edges.
		return posX >= X && posX <= X +W && posY> Y && posY < Y + H;
	}
	
	public void verifier()
	{
		if(prog.pan.verifier())
		{
			// Unlocking happens only on the first success at the frontier level; replays and
			// earlier levels change nothing.
			if(!programme_valide && J.niveau == J.niveau_dispo())
			{
				// Reaching the chapter's valeur_debloquage level opens the next chapter, unless
				// this is the last chapter.
				if(J.chapitre < les_chapitres.size() && J.niveau == les_chapitres.get(J.chapitre -1).valeur_debloquage)
				{
					J.add_chapitre();
				}
				if(J.niveau_dispo() < les_chapitres.get(J.chapitre -1).get_nb_niveaux())
				{
					// After liberer_niveau, niveau_dispo is the new frontier: its button is
					// enabled, and J.copier_niveau receives the old and new frontier levels.
					J.liberer_niveau();
					b_niveaux.get(J.niveau_dispo() -1).enable();
					J.copier_niveau(J.chapitre, J.niveau_dispo()-1, J.niveau_dispo());
					System.out.println("copie de " +((J.niveau_dispo()-1) + " dans " + J.niveau_dispo()));
				}
				// Rebuilds the level buttons so their enabled state and the arrows match the new
				// frontier.
				reinitialiser_affichage();
			}
			programme_valide = true;
			repaint();
		}
		else
		{
			programme_valide = false;
		}
	}
	
	/**
	 * niv must lie between 1 and the chapter's level count; callers keep this through the arrows'
	 * enable flags and the per-level buttons.
	 */
	private void passer_au_niveau(int niv)
	{
		J.niveau = niv;
		// Reset before charger_le_code, because nb_lignes and line positions depend on the page.
		fonction_actuelle = 0;
		
		charger_le_code();
		
		montrer_resultat = false;
		b_verifier.masquer();
		programme_valide = false;
		
		calculer_apparence_fleches();
		
		reinitialiser_erreur();
		
		repaint();
	}
	
	private void calculer_apparence_fleches()
	{	
		// The right arrow only leads to levels already unlocked, and the right chapter arrow only
		// to unlocked chapters.
		b_fleche_gauche.enable = J.niveau > 1 ;
		b_fleche_droite.enable = J.niveau < J.niveau_dispo();
		
		b_fleche_gauche_chap.enable = J.chapitre > 1;
		b_fleche_droite_chap.enable = J.chapitre < J.chapitre_dispo();
		
	}
	
	private boolean objet_au_dessus_de_la_carte()
	{
		// 200 is the toolbox divider. The vertical test uses the same centre point as the drop, and
		// ends at the last line, above the leftover pixels.
		return hay_objet_en_main && objet_en_main.getX() > 200 && 
				objet_en_main.getX() < pos_programme_X + largeur_programme
				&& objet_en_main.getY() + getEpaisseurLigne()/2 > pos_programme_Y && 
				objet_en_main.getY() + getEpaisseurLigne()/2 < getPositionLigne(nb_lignes());
	}
	
	private boolean decaler()
	{
		return true;
	}
	
	private void creer_trucs_a_disposition()
	{	
		// Rebuilds the toolbox from every element, keeping those whose chapter matches J.chapitre;
		// the level filter is applied at paint and click time.
		ArrayList<Element> elems = new ArrayList<Element>();
		
		Initialisation.Creer_elements(elems);
		
		trucs_a_disposition.clear();
		
		for(int i = 0 ; i < elems.size() ; i ++)
		{
			if(elems.get(i).getNum_chapitre() == J.chapitre)
			{
				trucs_a_disposition.add(new Deplacable(elems.get(i)));
			}
		}
	}
			
	private void charger_le_code()
	{
		// Loads the saved code of the current chapter and level, with that chapter's function
		// definitions.
		le_code.charger_code(J.sauvegarde.get(J.chapitre - 1).get(J.niveau -1),
				(les_chapitres.get(J.chapitre-1).fonctions));
	}
	
	private int nb_lignes()
	{
		// The line count of the function on the current page.
		return les_chapitres.get(J.chapitre-1).get_fonction(fonction_actuelle).nb_de_lignes;
	}
	
	private String get_nom_de_fonction(int fonc)
	{
		return les_chapitres.get(J.chapitre-1).get_fonction(fonc).nom;
	}
	
	private void charger_onglets()
	{
		onglets = new ArrayList<Bouton>();
		
		for(int i = 0; i < les_chapitres.get(J.chapitre -1).get_nb_fonctions() ; i++)
		{
			// Tabs are 80 px wide, side by side from x 220, just above the frame (y 51).
			onglets.add(new Bouton(get_nom_de_fonction(i),"onglet",pos_programme_X + i*80, pos_programme_Y -24,80, 22, true));
		}
	}
	
	private void charger_boutons_chapitres_niveaux()
	{
		b_niveaux = new ArrayList<Bouton>();
		
		for(int i = 1; i <= les_chapitres.get(J.chapitre-1).get_nb_niveaux();i++)
		{
			// Level i sits 30*i px above the base and is enabled only if i <= niveau_dispo.
			Bouton B = new Bouton("" + i, "normal",pos_boutons_niveaux_X, pos_boutons_niveaux_Y - i*30, dimentions_boutons, dimentions_boutons, i<= J.niveau_dispo());
			b_niveaux.add(B);
		}
	}
	
	private void reinitialiser_erreur()
	{
		position_erreur = -1;
		message_erreur = "";
	}
	
	private void reinitialiser_affichage()
	{
		// All three lists are replaced, then the arrows and the error state are reset.
		charger_boutons_chapitres_niveaux();
		charger_onglets();
		creer_trucs_a_disposition();
		
		calculer_apparence_fleches();
		
		reinitialiser_erreur();
	}
	
	private void dessiner_etoile(int x, int y, Color c, Graphics g)
	{
		// Twelve vertices of a star inside a 20x22 box whose top-left is (x, y); filled with c,
		// then outlined in black.
		int[] x1 = { x+10, x+14, x+20,x+16, x+20, x+14, x+10, x+6, x+0, x+4 , x+0, x+6} ;
        int[] y1 = { y+0, y+6, y+6, y+11, y+16, y+16, y+22, y+16, y+16, y+11 , y+6, y+6};
        
        g.setColor(c);
        g.fillPolygon(x1, y1, 12);
        g.setColor(Color.black);
        g.drawPolygon(x1, y1, 12);
	}
	
	private void afficher_aide(Graphics g)
	{
		g.setColor(Color.red);
		
		//Aide au passage souris sur la tête de niveau___________________________________
		
		if(num_aide == 1)
		{
		
			g.drawString(" passer la souris pour", pos_programme_X + 20, pos_titre_niveau_Y+10);
			g.drawString("    voir la consigne   ", pos_programme_X + 30, pos_titre_niveau_Y+25);
			g.fillRect(pos_programme_X + 160, pos_titre_niveau_Y+8, 15, 14 );
			int [] X_1 = {pos_programme_X + 175  ,pos_programme_X + 175+15,pos_programme_X + 175};
			int [] Y_1 = {pos_titre_niveau_Y,pos_titre_niveau_Y +15,pos_titre_niveau_Y+30};
			g.fillPolygon(X_1, Y_1, 3);
		}
		
		//Aide encore plus basique pour glisser un element dans le code
		else if(num_aide == 2)
		{
			
			g.drawString("prendre un élément disponible", 160, 130);
			g.fillRect(140, 118, 15, 14 );
			int [] X_1 = {140  , 140-15, 140};
			int [] Y_1 = {110, 125, 140};
			g.fillPolygon(X_1, Y_1, 3);
			g.drawString("et le placer dans le programme", 20, 280);
			g.fillRect(204, 270, 15, 14 );
			int [] X_2 = {219  , 219+15, 219};
			int [] Y_2 = {262, 277, 292};
			g.fillPolygon(X_2, Y_2, 3);
		}
		//Apres un element place dans le code
		else if(num_aide == 3)
		{
			// An arrow pointing down onto the top of Execute (x 400-520, y 530).
			g.fillRect(460, 495, 14, 15 );
			int [] X_1 = {452  , 467, 482};
			int [] Y_1 = {510, 525, 510};
			g.fillPolygon(X_1, Y_1, 3);
		}
		//apres "Executer"
		else if(num_aide == 4)
		{
			// Same arrow above Verify (x 580-700).
			g.fillRect(630, 495, 14, 15 );
			int [] X_1 = {622  , 637,652};
			int [] Y_1 = {510, 525, 510};
			g.fillPolygon(X_1, Y_1, 3);
		}
		//apres "verifier"
		else if(num_aide == 5)
		{
			// Text and an arrow pointing up at the right level arrow, placed from its bounds.
			g.drawString("passer au niveau suivant",b_fleche_droite.x-50, b_fleche_droite.y + b_fleche_droite.h + 55);
			g.fillRect(b_fleche_droite.x+3, b_fleche_droite.y + b_fleche_droite.h+20, 14, 15 );
			int [] X_1 = {b_fleche_droite.x-5  , b_fleche_droite.x+10,b_fleche_droite.x+25};
			int [] Y_1 = {b_fleche_droite.y + b_fleche_droite.h+20, b_fleche_droite.y + b_fleche_droite.h + 5, b_fleche_droite.y + b_fleche_droite.h + 20};
			g.fillPolygon(X_1, Y_1, 3);
		}
		
	}
	/**
	 * Fixed text shown in the toolbox area for chapter 1, level 4.
	 */
	private void afficher_aide2(Graphics g)
	{
		g.drawString("Pour dessiner 10 étoiles",10 , 360);
		g.drawString("Placez l'étoile entre",10,380);
		g.drawString("le \"10x\" et le \"fin\".",10,400);
	}
}
