/*
 * Fills caller-supplied lists with the game's fixed content: palette elements, and chapters with
 * their levels. Creer_elements appends element descriptors, each pairing an image path with an
 * identifier string. Creer_chapitres builds three chapters in order and fills each chapter's
 * niveaux list with Niveau objects. Each Niveau's correction string gives the output a solution
 * must produce. Both methods only append, so the lists should be empty on entry for the positional
 * indices used below to line up.
 */
package dorrelio;

import java.util.ArrayList;

public class Initialisation
{
/**
 * Entries are grouped by their first constructor argument (1, 2, then 3). The last argument is an
 * identifier string. The identifiers dessiner_etoile, dessiner_carre, for10 and fin are the ones
 * Panneau_programme1.construire interprets.
 */
public static void Creer_elements(ArrayList < Element > elems)
{
	elems.add ( new Element (1, 1, "fonction", false, "images/outils/etoile.bmp", "dessiner_etoile" ) );
	elems.add ( new Element (1, 2, "fonction", false, "images/outils/carre.bmp", "dessiner_carre" ) );
	// for10 and fin work as a pair: construire repeats the lines between a for10 and its matching
	// fin ten times.
	elems.add ( new Element (1, 4, "outil", false, "images/outils/for10.bmp", "for10" ) );
	elems.add ( new Element (1, 4, "outil", false, "images/outils/fin.bmp", "fin" ) );
	
	elems.add ( new Element (2, 1, "fonction", false, "images/outils/fleche.bmp", "fleche" ) );
	elems.add ( new Element (2, 3, "fonction", false, "images/outils/droite.bmp", "droite" ) );
	elems.add ( new Element (2, 3, "fonction", false, "images/outils/gauche.bmp", "gauche" ) );
	elems.add ( new Element (2, 5, "fonction", false, "images/outils/fonction1.bmp", "fonction1" ) );
	elems.add ( new Element (2, 8, "fonction", false, "images/outils/fonction2.bmp", "fonction2" ) );
	
	// The same for10 and fin identifiers appear again in group 3, with a different second
	// argument.
	elems.add ( new Element (3, 1, "outil", false, "images/outils/for10.bmp", "for10" ) );
	elems.add ( new Element (3, 1, "outil", false, "images/outils/fin.bmp", "fin" ) );
	elems.add ( new Element (3, 1, "fonction", false, "images/outils/ecrire_dans_variable.bmp", "ecrire_dans_variable" ) );
	elems.add ( new Element (3, 1, "variable", false, "images/outils/variable_A.bmp", "A" ) );
}
/**
 * Each chapter is added and then fetched back by position with get(0), get(1) and get(2). The list
 * must therefore be empty when this is called, or the levels would be attached to chapters already
 * present.
 */
public static void Creer_chapitres(ArrayList < Chapitre > les_chapitres)
{
	// Chapter 1 gets a single Fonction named main. In its corrections, e is a star and c is a
	// square. Panneau_programme1 reads them row by row on a 10 by 10 grid and caps its own
	// produced output at 100 characters.
	les_chapitres.add ( new Chapitre ( 5, new Fonction ( 10, "main") ) );
	ArrayList < Niveau > niv = les_chapitres.get( 0 ).niveaux;
	niv.add ( new Niveau ( "Dessiner une etoile", "e" ) );
	niv.add ( new Niveau ( "Dessiner une etoile puis deux carr\u00e9s", "ecc" ) );
	niv.add ( new Niveau ( "Dessiner 5 \u00e9toiles", "eeeee" ) );
	// Ten e's is exactly what the program for10, dessiner_etoile, fin yields: the loop body runs
	// once for each count from 9 down to 0.
	niv.add ( new Niveau ( "Dessiner 10 \u00e9toiles", "eeeeeeeeee" ) );
	niv.add ( new Niveau ( "Dessiner 11 \u00e9toiles", "eeeeeeeeeee" ) );
	niv.add ( new Niveau ( "Dessiner 10 \u00e9toiles puis 10 carr\u00e9s", "eeeeeeeeeecccccccccc" ) );
	niv.add ( new Niveau ( "Dessiner 10 \u00e9toiles et 10 carr\u00e9s en alternance", "ecececececececececec" ) );
	niv.add ( new Niveau ( "Dessiner 20 \u00e9toiles puis 20 carr\u00e9s", "eeeeeeeeeeeeeeeeeeeecccccccccccccccccccc" ) );
	niv.add ( new Niveau ( "Dessiner 10 \u00e9toiles puis 20 carr\u00e9s puis 10 \u00e9toiles", "eeeeeeeeeecccccccccccccccccccceeeeeeeeee" ) );
	niv.add ( new Niveau ( "Dessiner 100 \u00e9toiles", "eeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee" ) );
	// Cells fill left to right and wrap every 10 characters, so blocks of ten e then ten c make
	// whole horizontal rows. The next level's alternating ec pattern gives vertical stripes
	// instead.
	niv.add ( new Niveau ( "Remplir de lignes horizontales d'\u00e9toiles puis de carr\u00e9s", "eeeeeeeeeecccccccccceeeeeeeeeecccccccccceeeeeeeeeecccccccccceeeeeeeeeecccccccccceeeeeeeeeecccccccccc" ) );
	niv.add ( new Niveau ( "Remplir de lignes verticales d'\u00e9toiles puis de carr\u00e9s", "ecececececececececececececececececececececececececececececececececececececececececececececececececec" ) );
	// Each e is followed by ten c's, so with rows of 10 the star lands one column further right on
	// each row.
	niv.add ( new Niveau ( "La diagonale d'\u00e9toiles", "ecccccccccceccccccccccecccccccccceccccccccccecccccccccceccccccccccecccccccccceccccccccccecccccccccce" ) );
	niv.add ( new Niveau ( "Les bandes verticales de 2 \u00e9toiles et 2 carr\u00e9e", "ececececececececececcecececececececececeececececececececececcecececececececececeecececececececececec" ) );
	niv.add ( new Niveau ( "Diagonale d'\u00e9toiles deux par deux", "eecccccccccceecccccccccceecccccccccceecccccccccceecccccccccceecccccccccceecccccccccceecccccccccceecc" ) );
	niv.add ( new Niveau ( "Une \u00e9chelle", "cccccccccceeeeecccccccccceeeeecccccccccceeeeecccccccccceeeeecccccccccceeeeecccccccccceeeeecccccccccc" ) );

	// Chapter 2 gets three Fonction objects: main, fonction 1 and fonction 2. Its corrections
	// concatenate a string of o and v letters with a five-digit string, and Panneau_programme1
	// does not interpret either part.
	les_chapitres.add ( new Chapitre ( 9, new Fonction ( 10, "main" ), new Fonction ( 8, "fonction 1"), new Fonction ( 8, "fonction 2") ) );
	niv = les_chapitres.get( 1 ).niveaux;
	niv.add ( new Niveau ( "Garer la voiture", "ovvvvvvvvovvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvovvvvvvvvo" +
		"35134" ) );
	niv.add ( new Niveau ( "Garer la voiture", "ovvvvvvvvovvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvovvvvvvvvo" +
		"35133" ) );
	niv.add ( new Niveau ( "Garer la voiture", "ovvvvvvvvovvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvovvvvvvvvo" +
		"24055" ) );
	niv.add ( new Niveau ( "Garer la voiture", "ovvvvvvvvovvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvovvvvvvvvovvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvovvvvvvvvo" +
		"24045" ) );
	niv.add ( new Niveau ( "Garer la voiture", "ovvvovvvvovvvvovvvvvvvvvovvvvvvvvvovvvvvvvvvovvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvovvvvvvvvo" +
		"30350" ) );
	niv.add ( new Niveau ( "Garer la voiture", "ovovvvvvvovvovovvvvvvovovvvvvvvovovvvvvvvovovvvvvvvvvovvvvvooooovvvvvvvvvvvvvvvvvvvvvvvvvovvvvvvvvo" +
		"10380" ) );
	niv.add ( new Niveau ( "Garer la voiture", "vvovvvvvvvvvovvvvvvvvvovvvvvvvvvovvvvvvvvvovvvvvvvvvovvvvvvvvvoooooovvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv" +
		"10380" ) );
	niv.add ( new Niveau ( "Garer la voiture", "vvvvvvovvvvoooovovvvvovvvvovvvvovoooovvvvovvvvovvvvoooovovvvvovvvvovvvvovoooovvvvovvvvvvvvvovvvvvvvv" +
		"20028" ) );
	niv.add ( new Niveau ( "Garer la voiture", "vvvvvvovvvvoooovovvvvovvvvovvvvovoooovvvvovvvvovvvvoooovovvvvovvvvovvvvovoooovvvvovvvvvvvvvovvvvvvvv" +
		"20075" ) );
	niv.add ( new Niveau ( "Garer la voiture", "vovvvvvvvvvovvovvvvvvvvvovvvvvvovvovvovvvovvvvvovvvooovvvvvvovvvvvvvvvvovovovvvvvvvvvvvvvvvvvvovvvvv" +
		"00316" ) );
	niv.add ( new Niveau ( "Garer la voiture", "vovvvovvvvvovovovovvvovovovovvvovovovovvvovovovovvvovovovovvvovovovovvvovovovovvvvvovvvovovvvovvvovv" +
		"00399" ) );
	niv.add ( new Niveau ( "Garer la voiture", "vvvovvvvvvvovvvvovvvvvovvvvvvvvvovvoovovvvvvvvvvvooooovvvvvvvvvvoovvvvvovvvvvvvvvvvvvvvovvvvvvovovvv" +
		"10006" ) );
	niv.add ( new Niveau ( "Garer la voiture", "vvvovvvvvvvovvvvovvvvvovvvvvvvvvoovoovovvvvvvvovvoooooovvvvvvvvvoovvvvvovvvvvvvvvvvvvvvovvvvvvovovvv" +
		"10006" ) );
	niv.add ( new Niveau ( "Garer la voiture", "vovvvvvvvvvovoooooovvovovvvvovvovovvvvovvovovvvvovvovovvvvovvovoooooovvovvvvvvovvoooooooovvvvvvvvvvv" +
		"00377" ) );
	// The third chapter holds one level whose correction is an empty string.
	les_chapitres.add ( new Chapitre ( 1, new Fonction ( 12, "main" ) ) );
	niv = les_chapitres.get( 2 ).niveaux;
	niv.add ( new Niveau ( "FIN DU JEU (temporaire)", "" ) );
}
}
