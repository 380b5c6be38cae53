package unnamed;

public class FontTable2 {
  // Pairs of font name and the font name used in its place
  private static String[] fontAliases = {
      "Arial-(WE)", "Arial", 
      "Arial-(WT)", "Arial", 
      "Arial-MT-Black", "Arial-Black", 
      "Arial-Unicode-MS", "Arial", 
      "Berlin-Sans-FB-Demi-Bold", "Berlin-Sans-FB-Demi", 
      "Courier", "Courier-New", 
      "Futura-Medium", "Futura", 
      "Gill", "Gill-Sans-Ultra-Bold", 
      "Helv", "Helvetica", 
      "Marker-Felt", "Marker-Felt-Thin", 
      "Modern-Regular", "Modern-No.-20", 
      "MS-Sans-Serif", "Helvetica", 
      "MS-Serif", "Times-New-Roman", 
      "OCR-A-Extended", "Courier-New", 
      "Times", "Times-New-Roman", 
      "", "Times-New-Roman", 
      "Albertus-Extra-Bold", "Arial", 
      "Albertus-MT-STd", "Arial", 
      "Aparajita", "Arial", 
      "Baskerville-BE-Regular", "Arial", 
      "Boton-Regular", "Arial", 
      "Boulevard", "Arial", 
      "Chicago", "Arial", 
      "Critter", "Arial", 
      "Cutout", "Arial", 
      "Ebrima", "Arial", 
      "ExPonto-Regular", "Arial", 
      "Garth-Graphic-Pro", "Arial", 
      "Gautami", "Arial", 
      "", "Arial", 
      "Gill-Facia-MT-Std", "Arial", 
      "Greymantle-MVB", "Arial", 
      "Hobo", "Arial", 
      "Horley-Old-Style", "Arial", 
      "", "Arial", 
      "Lithos-Regular", "Arial", 
      "Lubalin-Graph", "Arial", 
      "Mahogany-Script-Std", "Arial", 
      "Metrosyle", "Arial", 
      "Mojo", "Arial", 
      "Myriad-Roman", "Arial", 
      "Myriad-Tilt", "Arial", 
      "Ouch", "Arial", 
      "Oxalis", "Arial", 
      "OxalisAlternate", "Arial", 
      "", "Arial", 
      "Pompeia-Inline", "Arial", 
      "Poppl-Laudatio-Regular", "Arial", 
      "Postino-Italic", "Arial", 
      "Shiruken-Boy", "Arial", 
      "Spumoni-LP", "Arial", 
      "TektoMM", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "", "Arial", 
      "Xerox-Sans", "Arial", 
      "Xerox-Sans-Light", "Arial", 
      "", "Arial", 
      "Meiryo", "MS-Gothic", 
      "Meiryo UI", "MS-PGothic", 
      "MS UI Gothic", "MS-PGothic", 
      "\uff2d\uff33 \uff30\u30b4\u30b7\u30c3\u30af", "MS-PGothic", 
      "\uff2d\uff33 \u30b4\u30b7\u30c3\u30af", "MS-Gothic", 
      "", "MS-Mincho", 
      "", "MS-PMincho", 
      "Meiryo-UI", "MS-PGothic", 
      "MS-UI-Gothic", "MS-PGothic", 
      "\uff2d\uff33-\uff30\u30b4\u30b7\u30c3\u30af", "MS-PGothic", 
      "\uff2d\uff33-\u30b4\u30b7\u30c3\u30af", "MS-Gothic", 
      "", "MS-Mincho", 
      "", "MS-PMincho", 
      "HGGothicE", "MS-Gothic", 
      "HGPGothicE", "MS-PGothic", 
      "HGSGothicE", "MS-Gothic", 
      "HGMaruGothicMPRO", "MS-Gothic", 
      "", "MS-PGothic", 
      "", "MS-Gothic", 
      "", "MS-Gothic", 
      "", "MS-PGothic", 
      "HGSoeiKakupoptai", "MS-Gothic", 
      "", "MS-Gothic", 
      "HGSeikaishotaiPRO", "MS-Mincho", 
      "HGGothicM", "MS-Gothic", 
      "HGPGothicM", "MS-PGothic", 
      "HGSGothicM", "MS-Gothic", 
      "HGMinchoB", "MS-Mincho", 
      "HGPMinchoB", "MS-PMincho", 
      "HGSMinchoB", "MS-Mincho", 
      "HGMinchoE", "MS-Mincho", 
      "HGPMinchoE", "MS-PMincho", 
      "HGSMinchoE", "MS-Mincho", 
      "HGGyoshotai", "MS-Mincho", 
      "HGPGyoshotai", "MS-PMincho", 
      "HGSGyoshotai", "MS-Mincho", 
      "HGKyokashotai", "MS-Mincho", 
      "HGPKyokashotai", "MS-PMincho", 
      "HGSKyokashotai", "MS-Mincho", 
      "", "MS-Mincho", 
      "", "MS-PMincho", 
      "", "MS-Mincho", 
      "", "MS-Mincho", 
      "\u5e73\u6210\u89d2\u30b4\u30b7\u30c3\u30af", "MS-Gothic", 
      "", "MS-Mincho", 
      "", "MS-Gothic", 
      "", "MS-Gothic", 
      "", "MS-PGothic", 
      "", "MS-Gothic", 
      "", "MS-Gothic", 
      "", "MS-PGothic", 
      "", "MS-Gothic", 
      "", "MS-Gothic", 
      "", "MS-PGothic", 
      "", "MS-Gothic", 
      "", "MS-Gothic", 
      "", "MS-Mincho", 
      "", "MS-Gothic", 
      "", "MS-PGothic", 
      "", "MS-Gothic", 
      "", "MS-Mincho", 
      "", "MS-PMincho", 
      "", "MS-Mincho", 
      "", "MS-Mincho", 
      "", "MS-PMincho", 
      "", "MS-Mincho", 
      "", "MS-Mincho", 
      "", "MS-PMincho", 
      "", "MS-Mincho", 
      "", "MS-Mincho", 
      "", "MS-PMincho", 
      "", "MS-Mincho", 
      "", "MS-Mincho", 
      "", "MS-PMincho", 
      "", "MS-Mincho", 
      "", "MS-Mincho", 
      "", "MS-Mincho", 
      "", "MS-Mincho", 
      "\uff28\uff27\u4e38\u30b4\u30b7\u30c3\u30afM", "MS-Gothic", 
      "\uff28\uff27\u4e38\u30b4\u30b7\u30c3\u30afB", "MS-Gothic", 
      "\uff28\uff27\u30b4\u30b7\u30c3\u30afE", "MS-Gothic", 
      "", "MS-Mincho", 
      "\uff24\uff26\u7279\u592a\u30b4\u30b7\u30c3\u30af", "MS-Gothic", 
      "\uff24\uff26\uff30\u7279\u592a\u30b4\u30b7\u30c3\u30af", "MS-PGothic", 
      "", "MS-Gothic", 
      "", "MS-PGothic", 
      "", "MS-PGothic", 
      "", "MS-Gothic", 
      "", "MS-Mincho", 
      "", "MS-PMincho", 
      "", "MS-Mincho", 
      "", "MS-Gothic", 
      "", ""
  };  
  public LayoutCell[] fontEntries = {
    
    createWeightedEntry("Abadi-MT-Condensed-Extra-Bold", 800, 1000, 800, 1000, false, true, "AbadiMTCondensedExtraBold.ttf", "", "", ""), 
    
    createWeightedEntry("Abadi-MT-Condensed-Light", 100, 300, 100, 300, false, true, "AbadiMTCondensedLight.ttf", "", "", ""), 
    
    createWeightedEntry("Agency-FB", 500, 800, 500, 800, false, false, "AGENCYR.ttf", "AGENCYB.ttf", "", ""), 
    
    createWeightedEntry("Algerian", 500, 700, 500, 700, true, true, "ALGER.ttf", "", "", ""), 
    
    createWeightedEntry("American-Typewriter", 450, 900, 450, 900, true, true, "AmericanTypewriter.ttf", "AmericanTypewriter-Bold.ttf", "", ""), 
    
    createWeightedEntry("American-Typewriter-Condensed", 320, 520, 320, 520, true, true, "AmericanTypewriter-Condensed.ttf", "AmericanTypewriter-CondensedBold.ttf", "", ""), 
    
    createWeightedEntry("American-Typewriter-Condensed-L", 50, 200, 50, 200, true, true, "AmericanTypewriter-CondensedLight.ttf", "", "", ""), 
    
    createWeightedEntry("Andale-Mono", 400, 0, 0, 0, false, true, "andalemo.ttf", "", "", ""), 
    
    createSizedEntry("Apple-Chancery", 573, "", "", "", ""), 
    
    createEntry("Arial", "arial.ttf", "arialbd.ttf", "ariali.ttf", "arialbi.ttf"), 
    
    createWeightedEntry("Arial-Black", 1053, 0, 0, 0, false, false, "ariblk.ttf", "ariblk.ttf", "", ""), 
    
    createWeightedEntry("Arial-Narrow", 379, 725, 725, 725, false, false, "arialn.ttf", "arialnb.ttf", "arialni.ttf", "arialnbi.ttf"), 
    
    createWeightedEntry("Arial-Rounded-MT-Bold", 695, 0, 0, 0, false, false, "", "", "", ""), 
    
    createWeightedEntry("Baskerville", 300, 700, 275, 700, true, true, "Baskerville.ttf", "Baskerville-Bold.ttf", "Baskerville-Italic.ttf", "Baskerville-BoldItalic.ttf"), 
    
    createWeightedEntry("Baskerville-Old-Face", 300, 600, 275, 600, true, true, "BASKVILL.TTF", "", "", ""), 
    
    createWeightedEntry("Baskerville-Semibold", 600, 600, 600, 600, true, true, "Baskerville-Semibold.ttf", "", "Baskerville-SemiboldItalic.ttf", ""), 
    
    createWeightedEntry("Bauhaus-93", 1100, 1100, 1100, 1100, false, false, "", "", "", ""), 
    
    createWeightedEntry("Beesknees-ITC", 1200, 1400, 1200, 1400, false, true, "beesknees-itc-2.ttf", "", "", ""), 
    
    createWeightedEntry("Bell-MT", 175, 450, 159, 430, true, true, "", "BELLB.TTF", "BELLI.TTF", ""), 
    
    createWeightedEntry("Berlin-Sans-FB", 400, 950, 0, 950, false, true, "", "", "", ""), 
    
    createWeightedEntry("Berlin-Sans-FB-Demi", 750, 750, 750, 750, false, true, "", "", "", ""), 
    
    createWeightedEntry("Bernard-MT-Condensed", 700, 750, 500, 750, true, false, "", "", "", ""), 
    
    createWeightedEntry("Big-Caslon", 240, 360, 240, 360, true, false, "BigCaslon-Medium.ttf", "", "", ""), 
    
    createWeightedEntry("Biondi", 400, 500, 400, 500, false, true, "biondi.ttf", "", "", ""), 
    
    createSizedEntry("Blackadder-ITC", 900, "ITCBLKAD.ttf", "", "", ""), 
    
    createWeightedEntry("Bodoni-MT", 450, 750, 450, 750, true, true, "", "", "", ""), 
    
    createWeightedEntry("Bodoni-MT-Black", 850, 0, 0, 0, true, true, "", "", "", ""), 
    
    createWeightedEntry("Bodoni-MT-Condensed", 340, 640, 340, 640, true, true, "", "", "", ""), 
    
    createWeightedEntry("Bodoni-MT-Poster-Compressed", 750, 900, 750, 900, true, true, "", "", "", ""), 
    
    createWeightedEntry("Book-Antiqua", 300, 416, 270, 357, true, false, "BKANT.TTF", "ANTQUAB.TTF", "ANTQUAI.TTF", "ANTQUABI.TTF"), 
    
    createEntry("Bookman-Old-Style", "BOOKOS.ttf", "", "BOOKOSI.ttf", ""), 
    
    createSizedEntry("Bradley-Hand-ITC", 900, "BRADHITC.ttf", "", "", ""), 
    
    createWeightedEntry("Braggadocio", 1300, 1400, 1300, 1400, false, false, "Braggadocio.ttf", "", "", ""), 
    
    createWeightedEntry("Britannic-Bold", 825, 925, 775, 875, false, false, "BRITANIC.TTF", "", "", ""), 
    
    createWeightedEntry("Broadway", 900, 1000, 900, 1000, false, true, "BROADW.ttf", "", "", ""), 
    
    createWeightedEntry("Broadway-BT", 950, 990, 950, 990, false, true, "", "", "", ""), 
    
    createScriptEntry("Brush-Script-MT", 300, "brushsci.ttf", "", "brushsci.ttf", ""), 
    
    createWeightedEntry("Calibri", 210, 653, 630, 653, false, true, "calibri.ttf", "calibrib.ttf", "calibrii.ttf", "calibriz.ttf"), 
    
    createWeightedEntry("Californian-FB", 197, 297, 0, 297, true, false, "califr.ttf", "califb.ttf", "califi.ttf", ""), 
    
    createWeightedEntry("Calisto-MT", 271, 425, 244, 375, true, false, "CALIST.TTF", "CALISTB.TTF", "CALISTI.TTF", "CALISTBI.TTF"), 
    
    createWeightedEntry("Cambria", 230, 417, 398, 417, true, true, "cambria.ttc#1", "cambriab.ttf", "cambriai.ttf", "cambriaz.ttf"), 
    
    createWeightedEntry("Cambria-Math", 260, 0, 0, 0, true, true, "cambria.ttc#2", "", "", ""), 
    
    createWeightedEntry("Candara", 140, 623, 623, 623, false, true, "candara.ttf", "candarab.ttf", "candarai.ttf", "candaraz.ttf"), 
    
    createWeightedEntry("Castellar", 300, 400, 300, 400, true, true, "CASTELAR.TTF", "", "", ""), 
    
    createWeightedEntry("Centaur", 100, 200, 50, 175, true, true, "CENTAUR.TTF", "", "", ""), 
    
    createWeightedEntry("Century", 300, 400, 300, 400, true, false, "CENTURY.ttf", "", "", ""), 
    
    createEntry("Century-Gothic", "gothic.ttf", "gothicb.ttf", "gothici.ttf", "gothicbi.ttf"), 
    
    createEntry("Century-Schoolbook", "censcbk.ttf", "", "", ""), 
    
    createWeightedEntry("Chalkboard", 300, 600, 300, 600, false, true, "Chalkboard.ttf", "Chalkboard-Bold.ttf", "", ""), 
    
    createWeightedEntry("ChalkDust", 700, 800, 700, 800, false, false, "chalkdust.ttf", "", "", ""), 
    
    createWeightedEntry("Chiller", 250, 350, 250, 350, false, true, "CHILLER.ttf", "", "", ""), 
    
    createWeightedEntry("Cochin", 250, 400, 250, 400, true, false, "Cochin.ttf", "Cochin-Bold.ttf", "Cochin-Italic.ttf", ""), 
    
    createWeightedEntry("Colonna-MT", 200, 300, 200, 300, true, true, "colonna.ttf", "", "", ""), 
    
    createUnindexedAliasedEntry("Stez-Sans", "Stez-Sans-42", "Stez-Sans-Bold-42", "", "", "StezSans.ttf", "StezSans Bold.ttf", "", ""), 
    
    createAliasedEntry("Comic-Sans-MS", "Stez-Sans-42", "Stez-Sans-Bold-42", "", "", "comic.ttf", "comicbd.ttf", "", ""), 
    
    createWeightedEntry("Consolas", 363, 592, 363, 552, false, true, "consola.ttf", "consolab.ttf", "consolai.ttf", "consolaz.ttf"), 
    
    createWeightedEntry("Constantia", 264, 405, 405, 0, true, true, "constan.ttf", "constanb.ttf", "constani.ttf", "constanz.ttf"), 
    
    createWeightedEntry("Cooper-Black", 730, 780, 730, 780, true, false, "coopbl.ttf", "", "", ""), 
    
    createWeightedEntry("Copperplate", 300, 400, 300, 400, false, true, "Copperplate.ttf", "", "", ""), 
    
    createWeightedEntry("Copperplate-Gothic-Bold", 800, 1000, 800, 950, false, false, "coprgtb.ttf", "", "", ""), 
    
    createWeightedEntry("Copperplate-Gothic-Light", 400, 500, 400, 450, false, false, "coprgtl.ttf", "", "", ""), 
    
    createWeightedEntry("Corbel", 350, 611, 675, 611, false, true, "corbel.ttf", "corbelb.ttf", "corbeli.ttf", "corbelz.ttf"), 
    
    createEntry("Courier-New", "", "courbd.ttf", "couri.ttf", "courbi.ttf"), 
    
    createSizedEntry("", 300, "", "", "", ""), 
    
    createWeightedEntry("Desdemona", 200, 300, 200, 300, false, false, "Desdemona.ttf", "", "", ""), 
    
    createScriptEntry("Edwardian-Script-ITC", 500, "ITCEDSCR.ttf", "", "", ""), 
    
    createWeightedEntry("Elephant", 600, 750, 400, 750, true, false, "ELEPHNT.ttf", "", "ELEPHNTI.ttf", ""), 
    
    createWeightedEntry("Engravers-MT", 416, 0, 0, 0, true, false, "", "", "", ""), 
    
    createWeightedEntry("Eras-Bold-ITC", 800, 900, 800, 900, false, true, "ERASBD.ttf", "", "", ""), 
    
    createWeightedEntry("Eras-Demi-ITC", 500, 700, 500, 700, false, true, "ERASDEMI.ttf", "", "", ""), 
    
    createWeightedEntry("Eras-Light-ITC", 100, 200, 100, 200, false, true, "ERASLGHT.ttf", "", "", ""), 
    
    createWeightedEntry("Eras-Medium-ITC", 300, 450, 300, 450, false, true, "ERASMD.ttf", "", "", ""), 
    
    createWeightedEntry("Eras-Ultra-ITC", 950, 1000, 950, 1000, false, true, "Eras-Ultra-Itc.ttf", "", "", ""), 
    
    createWeightedEntry("Eurostile", 400, 500, 400, 500, false, false, "Eurosti.ttf", "", "", ""), 
    
    createWeightedEntry("Felix-Titling", 200, 250, 200, 250, true, false, "FELIXTI.ttf", "", "", ""), 
    
    createWeightedEntry("Footlight-MT-Light", 300, 500, 300, 500, true, true, "", "", "", ""), 
    
    createSizedEntry("Forte", 1000, "FORTE.ttf", "", "", ""), 
    
    createWeightedEntry("Franklin-Gothic-Book", 300, 400, 300, 400, false, true, "frabk.ttf", "", "frabkit.ttf", ""), 
    
    createWeightedEntry("Franklin-Gothic-Demi", 650, 850, 650, 850, false, true, "FRADM.ttf", "", "FRADMIT.ttf", ""), 
    
    createWeightedEntry("Franklin-Gothic-Demi-Cond", 800, 950, 800, 950, false, true, "", "", "", ""), 
    
    createWeightedEntry("Franklin-Gothic-Heavy", 850, 950, 850, 950, false, true, "", "", "FRAHVIT.ttf", ""), 
    
    createWeightedEntry("Franklin-Gothic-Medium", 440, 0, 0, 0, false, true, "framd.ttf", "", "framdit.ttf", ""), 
    
    createWeightedEntry("Franklin-Gothic-Medium-Cond", 440, 540, 440, 540, false, true, "", "", "", ""), 
    
    createScriptEntry("French-Script-MT", 500, "FRSCRIPT.ttf", "", "", ""), 
    
    createScriptEntry("Freestyle-Script", 300, "FREESCPT.ttf", "", "", ""), 
    
    createWeightedEntry("Futura", 550, 950, 550, 950, false, false, "Futura-Medium.ttf", "", "", "Futura-MediumItalic.ttf"), 
    
    createWeightedEntry("Futura-Condensed", 550, 950, 550, 950, false, false, "Futura-CondensedMedium.ttf", "Futura-CondensedExtraBold.ttf", "", ""), 
    
    createSizedEntry("Gabriola", 900, "Gabriola.ttf", "", "", ""), 
    
    createWeightedEntry("Garamond", 200, 500, 200, 500, true, true, "", "garabd.ttf", "garait.ttf", ""), 
    
    createWeightedEntry("Geneva", 450, 600, 450, 600, false, false, "Geneva.ttf", "", "", ""), 
    
    createWeightedEntry("Georgia", 270, 470, 466, 0, true, false, "georgia.ttf", "georgiab.ttf", "georgiai.ttf", "georgiaz.ttf"), 
    
    createSizedEntry("Gigi", 500, "", "", "", ""), 
    
    createWeightedEntry("Gill-Sans-MT", 463, 769, 693, 769, false, false, "", "", "", "gilbi___.ttf"), 
    
    createWeightedEntry("Gill-Sans-MT-Condensed", 410, 0, 0, 0, false, false, "", "", "", ""), 
    
    createWeightedEntry("Gill-Sans-MT-Ext-Condensed", 410, 0, 0, 0, false, false, "glecb.ttf", "", "", ""), 
    
    createWeightedEntry("Gill-Sans-MT-Ext-Condensed-Bold", 610, 0, 0, 0, false, false, "", "", "", ""), 
    
    createWeightedEntry("Gill-Sans-Ultra-Bold", 1450, 0, 0, 0, false, false, "gilsanub.ttf", "", "", ""), 
    
    createWeightedEntry("Gloucester-MT-Extra-Condensed", 392, 492, 392, 442, true, false, "GLECB.TTF", "", "", ""), 
    
    createWeightedEntry("Goudy-Old-Style", 175, 350, 175, 350, true, true, "goudos.ttf", "", "goudosi.ttf", ""), 
    
    createWeightedEntry("Goudy-Stout", 790, 790, 790, 790, true, false, "GOUDYSTO.ttf", "", "", ""), 
    
    createWeightedEntry("Haettenschweiler", 800, 1000, 750, 950, false, false, "HATTEN.TTF", "", "", ""), 
    
    createSizedEntry("Harlow-Solid-Italic", 300, "HARLOWSI.ttf", "", "", ""), 
    
    createSizedEntry("Harrington", 300, "HARNGTON.TTF", "", "", ""), 
    
    createEntry("Helvetica", "Helvetica.ttf", "Helvetica-Bold.ttf", "Helvetica-Oblique.ttf", "Helvetica-BoldOblique.ttf"), 
    
    createWeightedEntry("Helvetica-Neue", 600, 800, 600, 800, false, false, "HelveticaNeue.ttf", "HelveticaNeue-Bold.ttf", "HelveticaNeue-Italic.ttf", "HelveticaNeue-BoldItalic.ttf"), 
    
    createWeightedEntry("Helvetica-Neue-Black-Condensed", 900, 1100, 900, 1100, false, false, "HelveticaNeue-CondensedBlack.ttf", "", "", ""), 
    
    createWeightedEntry("Helvetica-Neue-Bold-Condensed", 750, 950, 750, 950, false, false, "HelveticaNeue-CondensedBold.ttf", "", "", ""), 
    
    createWeightedEntry("Helvetica-Neue-Light", 300, 400, 300, 400, false, false, "HelveticaNeue-Light.ttf", "", "HelveticaNeue-LightItalic.ttf", ""), 
    
    createWeightedEntry("Helvetica-Neue-Medium", 600, 800, 600, 800, false, false, "HelveticaNeue-Medium.ttf", "", "", ""), 
    
    createWeightedEntry("Helvetica-Neue-UltraLight", 100, 200, 100, 200, false, false, "HelveticaNeue-UltraLight.ttf", "", "HelveticaNeue-UltraLightItalic.ttf", ""), 
    
    createWeightedEntry("Herculanum", 100, 200, 100, 200, false, true, "Herculanum_0.ttf", "", "", ""), 
    
    createWeightedEntry("High-Tower-Text", 200, 350, 200, 350, true, false, "HTOWERT.ttf", "", "HTOWERTI.ttf", ""), 
    
    createWeightedEntry("Hoefler-Text", 300, 500, 300, 500, true, false, "HoeflerText-Regular.ttf", "HoeflerText-Black.ttf", "HoeflerText-Italic.ttf", "HoeflerText-BlackItalic.ttf"), 
    
    createWeightedEntry("Hoefler-Text-Black", 500, 500, 500, 800, true, false, "HoeflerText-Black.ttf", "", "HoeflerText-BlackItalic.ttf", ""), 
    
    createWeightedEntry("Imprint-MT-Shadow", 300, 400, 350, 400, true, false, "IMPRISHA.TTF", "", "", ""), 
    
    createWeightedEntry("Impact", 1300, 1400, 1300, 1400, false, false, "impact.ttf", "", "", ""), 
    
    createWeightedEntry("Informal-Roman", 200, 300, 200, 300, true, true, "INFROMAN.ttf", "", "", ""), 
    
    createWeightedEntry("Jokerman", 700, 800, 700, 800, false, false, "JOKERMAN.ttf", "", "", ""), 
    
    createWeightedEntry("Juice-ITC", 150, 250, 150, 250, true, false, "JUICE___.ttf", "", "", ""), 
    
    createScriptEntry("Kunstler-Script", 500, "KUNSTLER.ttf", "", "", ""), 
    
    createWeightedEntry("Lucida-Blackletter", 400, 500, 400, 500, true, false, "LucidaBlackletter.ttf", "", "", ""), 
    
    createWeightedEntry("Lucida-Bright", 282, 423, 275, 416, true, false, "LBRITE.TTF", "LBRITED.TTF", "LBRITEI.TTF", "LBRITEDI.TTF"), 
    
    createSizedEntry("Lucida-Calligraphy", 500, "lcallig.ttf", "", "lcallig.ttf", ""), 
    
    createWeightedEntry("Lucida-Console", 505, 0, 0, 0, false, false, "lucon.ttf", "", "", ""), 
    
    createWeightedEntry("Lucida-Fax", 268, 725, 263, 725, true, false, "", "", "", ""), 
    
    createWeightedEntry("Lucida-Grande", 758, 758, 758, 0, false, true, "lucida grande bold.ttf", "lucida grande bold.ttf", "", ""), 
    
    createSizedEntry("Lucida-Handwriting", 500, "lhandw.ttf", "", "", ""), 
    
    createWeightedEntry("Lucida-Sans", 505, 758, 505, 745, false, false, "lsans.ttf", "lsansd.ttf", "lsansi.ttf", "lsansdi.ttf"), 
    
    createWeightedEntry("Lucida-Sans-Typewriter", 500, 800, 500, 800, false, false, "LTYPE.TTF", "LTYPEB.TTF", "LTYPEO.TTF", "LTYPEBO.TTF"), 
    
    createWeightedEntry("Lucida-Sans-Unicode", 505, 0, 0, 0, false, false, "", "", "", ""), 
    
    createSizedEntry("Magneto", 700, "MAGNETOB.ttf", "", "", ""), 
    
    createWeightedEntry("Maiandra-GD", 300, 600, 300, 600, false, true, "MAIAN.ttf", "Maiandra_GD_Demi_Bold.ttf", "Maiandra_GD_Italic.ttf", ""), 
    
    createWeightedEntry("Marker-Felt-Thin", 800, 1000, 800, 1000, false, false, "MarkerFelt-Thin.ttf", "", "", ""), 
    
    createWeightedEntry("Marker-Felt-Wide", 1000, 1200, 1000, 1200, false, false, "MarkerFelt-Wide.ttf", "", "", ""), 
    
    createWeightedEntry("Matisse-ITC", 550, 650, 550, 550, false, false, "Matisse-ITC-Regular.ttf", "", "", ""), 
    
    createSizedEntry("Matura-MT-Script-Capitals", 1, "MATURASC.TTF", "", "", ""), 
    
    createWeightedEntry("Mead-Bold", 300, 400, 300, 400, false, true, "mead-bold.ttf", "", "", ""), 
    
    createWeightedEntry("Menlo", 200, 600, 200, 600, false, true, "Menlo-Regular.ttf", "Menlo-Bold.ttf", "Menlo-Italic.ttf", "Menlo-BoldItalic.ttf"), 
    
    createWeightedEntry("Mercurius-Script-MT-Bold", 700, 800, 700, 800, true, true, "mercurius-script-mt-bold.ttf", "", "", ""), 
    
    createWeightedEntry("Microsoft-Sans-Serif", 484, 0, 0, 0, false, false, "micross.ttf", "", "", ""), 
    
    createScriptEntry("Mistral", 300, "MISTRAL.TTF", "", "", ""), 
    
    createWeightedEntry("Monaco", 600, 650, 600, 650, false, false, "Monaco.ttf", "", "", ""), 
    
    createWeightedEntry("Modern-No.-20", 276, 0, 0, 0, true, false, "", "", "", ""), 
    
    createSizedEntry("Monotype-Corsiva", 600, "MTCORSVA.TTF", "", "", ""), 
    
    createWeightedEntry("News-Gothic-MT", 300, 400, 300, 400, true, false, "", "", "", ""), 
    
    createWeightedEntry("Niagara-Engraved", 150, 700, 150, 700, true, true, "NIAGENG.ttf", "", "", ""), 
    
    createWeightedEntry("Niagara-Solid", 350, 700, 350, 700, true, true, "NIAGSOL.ttf", "", "", ""), 
    
    createWeightedEntry("Old-English-Text-MT", 526, 0, 0, 0, true, true, "oldengl.ttf", "", "", ""), 
    
    createWeightedEntry("", 371, 471, 371, 471, true, false, "", "", "", ""), 
    
    createWeightedEntry("Optima", 250, 550, 250, 550, false, true, "Optima-Regular.ttf", "Optima-Bold.ttf", "Optima-Italic.ttf", "Optima-BoldItalic.ttf"), 
    
    createWeightedEntry("Optima-extrablack", 700, 800, 700, 800, false, true, "Optima-ExtraBlack.ttf", "", "", ""), 
    
    createScriptEntry("Palace-Script-MT", 600, "palscri.ttf", "", "", ""), 
    
    createEntry("Palatino-Linotype", "", "palab.ttf", "palai.ttf", "palabi.ttf"), 
    
    createWeightedEntry("Papyrus", 229, 0, 0, 0, false, false, "papyrus.ttf", "", "", ""), 
    
    createScriptEntry("Parchment", 900, "PARCHM.ttf", "", "", ""), 
    
    createWeightedEntry("Perpetua", 189, 725, 163, 725, true, true, "", "", "", "PERBI___.TTF"), 
    
    createWeightedEntry("Perpetua-Titling-MT", 300, 600, 300, 600, true, false, "PERTILI.TTF", "PERTIBD.TTF", "", ""), 
    
    createWeightedEntry("Perpetua-Titling-MT-Light", 150, 300, 150, 300, true, false, "PERTILI.TTF", "", "", ""), 
    
    createWeightedEntry("Placard-MT-Condensed", 650, 750, 650, 750, false, false, "Placard_MT_Condensed.ttf", "", "", ""), 
    
    createWeightedEntry("Plantagenet-Cherokee", 231, 431, 0, 431, true, false, "plantc.ttf", "", "", ""), 
    
    createWeightedEntry("Playbill", 376, 676, 376, 676, true, false, "PLAYBILL.TTF", "", "", ""), 
    
    createWeightedEntry("Poor-Richard", 300, 400, 300, 400, true, true, "POORICH.ttf", "", "", ""), 
    
    createSizedEntry("Pristina", 500, "PRISTINA.ttf", "", "", ""), 
    
    createSizedEntry("Rage-Italic", 500, "", "", "", ""), 
    
    createWeightedEntry("Ransom", 400, 600, 400, 600, false, true, "ransom.ttf", "ransom-bold.ttf", "ransom-italic.ttf", "ransom-bold-italic.ttf"), 
    
    createWeightedEntry("Ravie", 700, 750, 700, 750, true, false, "RAVIE.ttf", "", "", ""), 
    
    createWeightedEntry("Rockwell", 400, 600, 400, 600, true, false, "", "rockb.ttf", "rocki.ttf", "rockbi.ttf"), 
    
    createWeightedEntry("Rockwell-Condensed", 400, 600, 400, 600, true, false, "", "", "", ""), 
    
    createWeightedEntry("Rockwell-Extra-Bold", 723, 723, 723, 723, true, false, "rockeb.ttf", "", "", ""), 
    
    createScriptEntry("Script-MT-Bold", 200, "scriptbl.ttf", "", "", ""), 
    
    createWeightedEntry("Segoe-Print", 916, 0, 0, 0, false, false, "segoepr.ttf", "", "", ""), 
    
    createSizedEntry("Segoe-Script", 500, "segoesc.ttf", "", "", ""), 
    
    createWeightedEntry("Segoe-UI", 279, 725, 284, 725, false, false, "", "", "", ""), 
    
    createWeightedEntry("Segoe-UI-Light", 200, 300, 200, 300, false, false, "", "", "", ""), 
    
    createWeightedEntry("Segoe-UI-Semibold", 600, 700, 600, 700, false, false, "seguisb.ttf", "", "", ""), 
    
    createWeightedEntry("Showcard-Gothic", 1400, 1450, 1400, 1450, false, false, "SHOWG.ttf", "", "", ""), 
    
    createWeightedEntry("", 700, 750, 700, 750, true, false, "", "", "", ""), 
    
    createWeightedEntry("Stencil", 650, 750, 600, 700, true, false, "Stencil.ttf", "", "", ""), 
    
    createWeightedEntry("Swis721-BT", 700, 800, 700, 800, false, false, "", "", "", ""), 
    
    createWeightedEntry("Swis721Greek-Lt-BT", 250, 400, 250, 400, false, false, "", "", "", ""), 
    
    createWeightedEntry("", 100, 250, 100, 250, false, false, "", "", "", ""), 
    
    createEntry("Symbol", "symbol.ttf", "", "", ""), 
    
    createWeightedEntry("Tahoma", 600, 1100, 600, 1100, false, false, "tahoma.ttf", "tahomabd.ttf", "", ""), 
    
    createWeightedEntry("Tempus-Sans-ITC", 200, 300, 200, 300, false, false, "TEMPSITC.ttf", "", "", ""), 
    
    createEntry("Times-New-Roman", "times.ttf", "timesbd.ttf", "timesi.ttf", "timesbi.ttf"), 
    
    createWeightedEntry("Trebuchet-MS", 484, 642, 628, 0, false, false, "trebuc.ttf", "trebucbd.ttf", "trebucit.ttf", "trebucbi.ttf"), 
    
    createWeightedEntry("", 392, 442, 392, 442, false, true, "", "", "", ""), 
    
    createWeightedEntry("", 421, 632, 632, 0, false, true, "", "", "", ""), 
    
    createWeightedEntry("Tw-Cen-MT-Condensed-Extra-Bold", 748, 0, 0, 0, false, true, "", "", "", ""), 
    
    createWeightedEntry("Verdana", 484, 927, 911, 927, false, false, "verdana.ttf", "verdanab.ttf", "verdanai.ttf", "verdanaz.ttf"), 
    
    createScriptEntry("Vivaldi", 300, "VIVALDII.ttf", "", "", ""), 
    
    createScriptEntry("Vladimir-Script", 100, "VLADIMIR.ttf", "", "", ""), 
    
    createSizedEntry("Viner-Hand-ITC", 900, "VINERITC.ttf", "", "", ""), 
    
    createWeightedEntry("Webdings", 642, 0, 0, 0, false, true, "webdings.ttf", "", "", ""), 
    
    createWeightedEntry("Wide-Latin", 790, 790, 790, 790, true, false, "LATINWD.TTF", "", "", ""), 
    
    createEntry("Wingdings", "wingding.ttf", "", "", ""), 
    
    createWeightedEntry("Wingdings2", 642, 0, 0, 0, false, true, "wingdng2.ttf", "", "", ""), 
    
    createWeightedEntry("Wingdings3", 642, 0, 0, 0, false, true, "wingdng3.ttf", "", "", ""), 
    
    createCjkEntry("MS-Gothic", "msgothic.ttc#1", "", "", ""), 
    
    createCjkEntry("MS-Mincho", "msmincho.ttc#1", "", "", ""), 
    
    createCjkEntry("MS-PGothic", "msgothic.ttc#2", "", "", ""), 
    
    createCjkEntry("MS-PMincho", "msmincho.ttc#2", "", "", ""), 
    
    createUnindexedCjkAliasedEntry("Droid-Sans-Fallback", "Droid-Sans-42", "", "", "", "droidsansfull.ttf", "", "", ""), 
    
    createCjkAliasedEntry("", "Droid-Sans-42", "", "", "", "PMINGLIU.ttf", "", "", "")
       };

  FontTable2() {}

  public static String getSubstitute(String fontName) {
    String substitute;
    for (int i = 0; i < fontAliases.length; i += 2) {
      if (fontAliases[i].equalsIgnoreCase(fontName)) {
        String[] aliases = fontAliases;
        i++;
        substitute = aliases[i];
        return substitute;
      }
    }
    substitute = null;
    return substitute;
  }

  private LayoutCell createWeightedEntry(String name, int weight, int boldWeight, int italicWeight, int boldItalicWeight,
      boolean serif, boolean secondaryFlag, String regularFileName, String boldFileName, String italicFileName,
      String boldItalicFileName) {
    LayoutCell entry = new LayoutCell(this);
    entry.name = name;
    entry.weight = weight;
    entry.boldWeight = boldWeight;
    entry.italicWeight = italicWeight;
    entry.boldItalicWeight = boldItalicWeight;
    entry.serif = serif;
    entry.secondaryFlag = secondaryFlag;
    entry.regularFileName = regularFileName;
    entry.boldFileName = boldFileName;
    entry.italicFileName = italicFileName;
    entry.boldItalicFileName = boldItalicFileName;
    return entry;
  }

  private LayoutCell createSizedEntry(String name, int categoryWeight, String regularFileName, String boldFileName,
      String italicFileName, String boldItalicFileName) {
    LayoutCell entry = new LayoutCell(this);
    entry.category = 1;
    entry.name = name;
    entry.categoryWeight = categoryWeight;
    entry.regularFileName = regularFileName;
    entry.boldFileName = boldFileName;
    entry.italicFileName = italicFileName;
    entry.boldItalicFileName = boldItalicFileName;
    entry.serif = true;
    return entry;
  }

  private LayoutCell createEntry(String name, String regularFileName, String boldFileName, String italicFileName,
      String boldItalicFileName) {
    LayoutCell entry = new LayoutCell(this);
    entry.standardFamily = true;
    entry.name = name;
    entry.regularFileName = regularFileName;
    entry.boldFileName = boldFileName;
    entry.italicFileName = italicFileName;
    entry.boldItalicFileName = boldItalicFileName;
    return entry;
  }

  private LayoutCell createUnindexedAliasedEntry(String name, String regularAlias, String boldAlias, String italicAlias,
      String boldItalicAlias, String regularFileName, String boldFileName, String italicFileName,
      String boldItalicFileName) {
    LayoutCell entry = new LayoutCell(this);
    entry.aliased = true;
    entry.aliasIndex = -1;
    entry.name = name;
    entry.regularAlias = regularAlias;
    entry.boldAlias = boldAlias;
    entry.italicAlias = italicAlias;
    entry.boldItalicAlias = boldItalicAlias;
    entry.regularFileName = regularFileName;
    entry.boldFileName = boldFileName;
    entry.italicFileName = italicFileName;
    entry.boldItalicFileName = boldItalicFileName;
    return entry;
  }

  private LayoutCell createScriptEntry(String name, int categoryWeight, String regularFileName, String boldFileName,
      String italicFileName, String boldItalicFileName) {
    LayoutCell entry = new LayoutCell(this);
    entry.category = 2;
    entry.name = name;
    entry.categoryWeight = categoryWeight;
    entry.regularFileName = regularFileName;
    entry.boldFileName = boldFileName;
    entry.italicFileName = italicFileName;
    entry.boldItalicFileName = boldItalicFileName;
    return entry;
  }

  private LayoutCell createCjkEntry(String name, String regularFileName, String boldFileName, String italicFileName,
      String boldItalicFileName) {
    LayoutCell entry = new LayoutCell(this);
    entry.cjk = true;
    entry.name = name;
    entry.regularFileName = regularFileName;
    entry.boldFileName = boldFileName;
    entry.italicFileName = italicFileName;
    entry.boldItalicFileName = boldItalicFileName;
    return entry;
  }

  private LayoutCell createUnindexedCjkAliasedEntry(String name, String regularAlias, String boldAlias,
      String italicAlias, String boldItalicAlias, String regularFileName, String boldFileName, String italicFileName,
      String boldItalicFileName) {
    LayoutCell entry = new LayoutCell(this);
    entry.aliased = true;
    entry.cjk = true;
    entry.aliasIndex = -1;
    entry.name = name;
    entry.regularAlias = regularAlias;
    entry.boldAlias = boldAlias;
    entry.italicAlias = italicAlias;
    entry.boldItalicAlias = boldItalicAlias;
    entry.regularFileName = regularFileName;
    entry.boldFileName = boldFileName;
    entry.italicFileName = italicFileName;
    entry.boldItalicFileName = boldItalicFileName;
    return entry;
  }

  private LayoutCell createAliasedEntry(String name, String regularAlias, String boldAlias, String italicAlias,
      String boldItalicAlias, String regularFileName, String boldFileName, String italicFileName,
      String boldItalicFileName) {
    LayoutCell entry = new LayoutCell(this);
    entry.aliased = true;
    entry.name = name;
    entry.regularAlias = regularAlias;
    entry.boldAlias = boldAlias;
    entry.italicAlias = italicAlias;
    entry.boldItalicAlias = boldItalicAlias;
    entry.regularFileName = regularFileName;
    entry.boldFileName = boldFileName;
    entry.italicFileName = italicFileName;
    entry.boldItalicFileName = boldItalicFileName;
    return entry;
  }

  private LayoutCell createCjkAliasedEntry(String name, String regularAlias, String boldAlias, String italicAlias,
      String boldItalicAlias, String regularFileName, String boldFileName, String italicFileName,
      String boldItalicFileName) {
    LayoutCell entry = new LayoutCell(this);
    entry.aliased = true;
    entry.cjk = true;
    entry.name = name;
    entry.regularAlias = regularAlias;
    entry.boldAlias = boldAlias;
    entry.italicAlias = italicAlias;
    entry.boldItalicAlias = boldItalicAlias;
    entry.regularFileName = regularFileName;
    entry.boldFileName = boldFileName;
    entry.italicFileName = italicFileName;
    entry.boldItalicFileName = boldItalicFileName;
    return entry;
  }

}
