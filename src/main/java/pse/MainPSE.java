package pse;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RadialGradientPaint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Main window: a CanPSE fills it with the periodic table, and Settings > Options opens Prefs.
 * Holds the texts, the settings that Prefs edits and the drawing of the table.
 */
public class MainPSE extends JFrame
{
// 0 English, 1 German: the field of each Satz entry that Lstr picks is Sprooch + 1.
static int Sprooch = Locale.getDefault().getLanguage().equals("de") ? 1 : 0;

static String[] Satz = {
    "Options,Optionen",
    "Periodic table of the elements,Periodensystem der Elemente",
    "Settings,Einstellungen",
    "", "", "", "",
    "Atomic radius,Atomradius",
    "",
    "Text colour,Textfarbe",
    "",
    "All series in colour,Alle Reihen farbig",
    "Main-group metals only,Nur Hauptgruppenmetalle",
    "Nonmetals only,Nur Nichtmetalle",
    "Transition metals only,Nur Übergangsmetalle",
    "Lanthanides and actinides only,Nur Lanthanoide und Actinoide",
    "Semimetals only,Nur Halbmetalle",
    "",
    "Default,Standard",
    "",
    "Frame colour,Rahmenfarbe",
    "Ionic radius,Ionenradius",
    "Electronegativity,Elektronegativität",
    "Mass accuracy,Massengenauigkeit",
    "1 decimal,1 Nachkommastelle",
    "2 decimals,2 Nachkommastellen",
    "3 decimals,3 Nachkommastellen"
};

// Settings edited by Prefs; InitData gives their defaults.
static int Modus;
static boolean Draw_A_radius, Draw_I_radius, Draw_EN;
static int Mass_acc;
static int type;
static Color[] Clr = new Color[13];
static Image AtoR, IonR;

// One element a string, in order of atomic number: symbol, atomic mass, atomic radius (pm),
// radius of the most common ion (pm), Pauling electronegativity. Empty where no value is known.
static String[] Elem = {
    "H,1.008,25,,2.20", "He,4.003,,,", "Li,6.94,145,76,0.98", "Be,9.012,105,45,1.57",
    "B,10.81,85,27,2.04", "C,12.011,70,16,2.55", "N,14.007,65,146,3.04", "O,15.999,60,140,3.44",
    "F,18.998,50,133,3.98", "Ne,20.180,,,", "Na,22.990,180,102,0.93", "Mg,24.305,150,72,1.31",
    "Al,26.982,125,54,1.61", "Si,28.085,110,40,1.90", "P,30.974,100,212,2.19", "S,32.06,100,184,2.58",
    "Cl,35.45,100,181,3.16", "Ar,39.948,,,", "K,39.098,220,138,0.82", "Ca,40.078,180,100,1.00",
    "Sc,44.956,160,75,1.36", "Ti,47.867,140,61,1.54", "V,50.942,135,64,1.63", "Cr,51.996,140,62,1.66",
    "Mn,54.938,140,83,1.55", "Fe,55.845,140,65,1.83", "Co,58.933,135,75,1.88", "Ni,58.693,135,69,1.91",
    "Cu,63.546,135,73,1.90", "Zn,65.38,135,74,1.65", "Ga,69.723,130,62,1.81", "Ge,72.630,125,53,2.01",
    "As,74.922,115,46,2.18", "Se,78.971,115,198,2.55", "Br,79.904,115,196,2.96", "Kr,83.798,,,3.00",
    "Rb,85.468,235,152,0.82", "Sr,87.62,200,118,0.95", "Y,88.906,180,90,1.22", "Zr,91.224,155,72,1.33",
    "Nb,92.906,145,64,1.6", "Mo,95.95,145,59,2.16", "Tc,98,135,65,1.9", "Ru,101.07,130,68,2.2",
    "Rh,102.906,135,67,2.28", "Pd,106.42,140,86,2.20", "Ag,107.868,160,115,1.93", "Cd,112.414,155,95,1.69",
    "In,114.818,155,80,1.78", "Sn,118.710,145,69,1.96", "Sb,121.760,145,76,2.05", "Te,127.60,140,221,2.1",
    "I,126.904,140,220,2.66", "Xe,131.293,,,2.6", "Cs,132.905,260,167,0.79", "Ba,137.327,215,135,0.89",
    "La,138.905,195,103,1.10", "Ce,140.116,185,101,1.12", "Pr,140.908,185,99,1.13", "Nd,144.242,185,98,1.14",
    "Pm,145,185,97,1.13", "Sm,150.36,185,96,1.17", "Eu,151.964,185,95,1.2", "Gd,157.25,180,94,1.20",
    "Tb,158.925,175,92,1.1", "Dy,162.500,175,91,1.22", "Ho,164.930,175,90,1.23", "Er,167.259,175,89,1.24",
    "Tm,168.934,175,88,1.25", "Yb,173.045,175,87,1.1", "Lu,174.967,175,86,1.27", "Hf,178.49,155,71,1.3",
    "Ta,180.948,145,64,1.5", "W,183.84,135,60,2.36", "Re,186.207,135,63,1.9", "Os,190.23,130,63,2.2",
    "Ir,192.217,135,68,2.20", "Pt,195.084,135,80,2.28", "Au,196.967,135,137,2.54", "Hg,200.592,150,102,2.00",
    "Tl,204.38,190,150,1.62", "Pb,207.2,180,119,2.33", "Bi,208.980,160,103,2.02", "Po,209,190,94,2.0",
    "At,210,,,2.2", "Rn,222,,,2.2", "Fr,223,,180,0.79", "Ra,226,215,148,0.9",
    "Ac,227,195,112,1.1", "Th,232.038,180,94,1.3", "Pa,231.036,180,78,1.5", "U,238.029,175,73,1.38",
    "Np,237,175,75,1.36", "Pu,244,175,86,1.28", "Am,243,175,98,1.3", "Cm,247,,97,1.28",
    "Bk,247,,96,1.3", "Cf,251,,95,1.3", "Es,252,,,1.3", "Fm,257,,,1.3",
    "Md,258,,,1.3", "No,259,,110,1.3", "Lr,266,,,1.3", "Rf,267,,,",
    "Db,268,,,", "Sg,269,,,", "Bh,270,,,", "Hs,269,,,",
    "Mt,278,,,", "Ds,281,,,", "Rg,282,,,", "Cn,285,,,",
    "Nh,286,,,", "Fl,289,,,", "Mc,290,,,", "Lv,293,,,",
    "Ts,294,,,", "Og,294,,,"
};

// Series 2 and 5 by symbol; series 3 and 4 follow from the place in the table, the rest is 1.
static String NonMetals = ",H,He,C,N,O,F,Ne,P,S,Cl,Ar,Se,Br,Kr,I,Xe,At,Rn,Ts,Og,";
static String SemiMetals = ",B,Si,Ge,As,Sb,Te,";

 public MainPSE() {

     InitData();
     this.setTitle(Lstr(1));
     this.setDefaultCloseOperation(EXIT_ON_CLOSE);
     // The panel repaints the table at its own size, so the table follows the window's size.
     this.setContentPane(new CanPSE());
     this.setSize(1000, 620);

     JMenuBar MenuBar = new JMenuBar();
     JMenu MenuSet = new JMenu(Lstr(2));
     JMenuItem ItemOpt = new JMenuItem(Lstr(0));
     MenuSet.add(ItemOpt);
     MenuBar.add(MenuSet);
     this.setJMenuBar(MenuBar);

     ItemOpt.addActionListener(new ActionListener()
     {
             @Override
     public void actionPerformed(ActionEvent ae)
     {
         // Prefs is modal: setVisible returns once it is hidden, and the table is then redrawn
         // with the new settings.
         new Prefs().setVisible(true);
         MainPSE.this.repaint();
     }
     });
 }

 // The n-th field (from 1) of s split at sep, or "" where there is none.
 static String NthField(String s, String sep, int n)
 {
     String[] Fields = s.split(Pattern.quote(sep), -1);
     return (n >= 1 && n <= Fields.length) ? Fields[n - 1] : "";
 }

 static String Lstr(int i)
 {
     return NthField(Satz[i], ",", Sprooch + 1);
 }

 // Width (x) and height (y) of text in the plain font; g == null measures on a scratch image.
 static Point2D FontWHg(String fontName, int size, String text, Graphics g)
 {
     if (g == null) g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics();
     FontMetrics Fm = g.getFontMetrics(new Font(fontName, Font.PLAIN, size));
     return new Point2D.Double(Fm.stringWidth(text), Fm.getHeight());
 }

 static void InitData()
 {
     Modus = 0;
     Draw_A_radius = false;
     Draw_I_radius = false;
     Draw_EN = false;
     Mass_acc = 2;
     type = 3;

     Clr[0] = Color.black;
     Clr[1] = new Color(255, 205, 205);
     Clr[2] = new Color(205, 255, 205);
     Clr[3] = new Color(205, 225, 255);
     Clr[4] = new Color(255, 255, 190);
     Clr[5] = new Color(235, 210, 255);
     Clr[6] = Color.yellow;
     Clr[7] = Color.gray;
     Clr[8] = Color.red;
     Clr[9] = Color.cyan;
     Clr[10] = Color.blue;
     Clr[11] = Color.green;
     Clr[12] = Color.red;

     AtoR = DrawGrad(Clr[6], Clr[8]);
     IonR = DrawGrad(Clr[9], Clr[10]);
 }

 // A disc filling a transparent square, shaded from c1 at its centre to c2 at its rim.
 static BufferedImage DrawGrad(Color c1, Color c2)
 {
     int S = 100;
     BufferedImage Img = new BufferedImage(S, S, BufferedImage.TYPE_INT_ARGB);
     Graphics2D g = Img.createGraphics();
     g.setPaint(new RadialGradientPaint(S / 2f, S / 2f, S / 2f, new float[] {0f, 1f}, new Color[] {c1, c2}));
     g.fillOval(0, 0, S, S);
     g.dispose();
     return Img;
 }

 // Largest value of field n over all elements; empty fields are left out.
 static double MaxField(int n)
 {
     double Max = 0;
     for (String E : Elem)
         if (!NthField(E, ",", n).isEmpty()) Max = Math.max(Max, Double.parseDouble(NthField(E, ",", n)));
     return Max;
 }

 // Draws a radius image centred in the cell, scaled by field n (3 atomic, 4 ionic radius) to Max.
 static void DrawRadius(Graphics g, Image Disc, String E, int n, double Max, int x, int y, int cw, int ch)
 {
     if (NthField(E, ",", n).isEmpty()) return;
     int d = (int)(Math.min(cw, ch) * Double.parseDouble(NthField(E, ",", n)) / Max);
     g.drawImage(Disc, x + (cw - d) / 2, y + (ch - d) / 2, d, d, null);
 }

 static Image PSEimage(int w, int h)
 {
     BufferedImage Img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
     Graphics2D g = Img.createGraphics();
     g.setColor(Color.white);
     g.fillRect(0, 0, w, h);
     int cw = w / 18;
     int ch = h / 10;
     // Last atomic number of each period.
     int[] PerEnd = {0, 2, 10, 18, 36, 54, 86, 118};
     double MaxAR = MaxField(3), MaxIR = MaxField(4), MaxEN = MaxField(5);

     for (int Z = 1; Z <= Elem.length; Z++)
     {
         String E = Elem[Z - 1];
         String Sym = NthField(E, ",", 1);
         int p = 1;
         while (Z > PerEnd[p]) p++;
         int k = Z - PerEnd[p - 1];
         int row = p;
         int col;
         if (p == 1) col = (Z == 1) ? 1 : 18;
         else if (p <= 3) col = (k <= 2) ? k : k + 10;
         else if (p <= 5 || k <= 2) col = k;
         else if (k <= 17) { col = k; row = p + 3; }
         else col = k - 14;

         int Series;
         if (NonMetals.contains("," + Sym + ",")) Series = 2;
         else if (SemiMetals.contains("," + Sym + ",")) Series = 5;
         else if (row >= 9) Series = 4;
         else if (col >= 3 && col <= 12) Series = 3;
         else Series = 1;

         int x = (col - 1) * cw;
         int y = (row - 1) * ch;

         g.setColor((Modus == 0 || Modus == Series) ? Clr[Series] : Color.white);
         g.fillRect(x, y, cw, ch);

         if (Draw_A_radius) DrawRadius(g, AtoR, E, 3, MaxAR, x, y, cw, ch);
         if (Draw_I_radius) DrawRadius(g, IonR, E, 4, MaxIR, x, y, cw, ch);
         if (Draw_EN && !NthField(E, ",", 5).isEmpty())
         {
             g.setPaint(new GradientPaint(x, 0, Clr[11], x + cw, 0, Clr[12]));
             g.fillRect(x, y + ch - ch / 8, (int)(cw * Double.parseDouble(NthField(E, ",", 5)) / MaxEN), ch / 8);
         }

         g.setColor(Clr[7]);
         g.drawRect(x, y, cw, ch);

         // type 0 symbol; 1 number and symbol; 2 symbol and mass; 3 number, symbol and mass.
         String Mass = String.format("%." + Mass_acc + "f", Double.parseDouble(NthField(E, ",", 2)));
         String[] Txt;
         if (type == 0) Txt = new String[] {Sym};
         else if (type == 1) Txt = new String[] {"" + Z, Sym};
         else if (type == 2) Txt = new String[] {Sym, Mass};
         else Txt = new String[] {"" + Z, Sym, Mass};

         int[] Size = new int[Txt.length];
         Point2D[] WH = new Point2D[Txt.length];
         double Total = 0;
         for (int l = 0; l < Txt.length; l++)
         {
             // The symbol is the large line; each other line is a fifth of the cell's height.
             Size[l] = Txt[l].equals(Sym) ? 2 * ch / (Txt.length + 3) : ch / 5;
             WH[l] = FontWHg("Arial", Size[l], Txt[l], g);
             if (WH[l].getX() > 0.9 * cw)
             {
                 Size[l] = (int)(Size[l] * 0.9 * cw / WH[l].getX());
                 WH[l] = FontWHg("Arial", Size[l], Txt[l], g);
             }
             Total += WH[l].getY();
         }

         g.setColor(Clr[0]);
         double Top = y + (ch - Total) / 2;
         for (int l = 0; l < Txt.length; l++)
         {
             g.setFont(new Font("Arial", Font.PLAIN, Size[l]));
             Top += WH[l].getY();
             g.drawString(Txt[l], x + (cw - (int)WH[l].getX()) / 2, (int)Top - g.getFontMetrics().getDescent());
         }
     }
     g.dispose();
     return Img;
 }
}
