/*
 * Modal preferences dialog that loads MainPSE's static settings into its controls when built and
 * writes them back at two different times. Radio buttons and check boxes are copied into Modus,
 * Draw_A_radius, Draw_I_radius, Draw_EN and Mass_acc only when Ok is pressed. Every colour button
 * and mode icon writes its Clr entry, AtoR, IonR or type the moment the user picks it, so closing
 * the window does not undo those. Each component is placed by absolute bounds, and each row is
 * computed from the bottom of the row above, so the order of the setBounds calls matters.
 */
package pse;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;

/**
 * The dialog is built entirely in the constructor; its fields are only components, and every
 * setting it edits lives in MainPSE statics.
 */
public class Prefs extends JDialog
{
/**
 * Etched frame drawn around all setting rows; its size is derived last, from the bottom of the
 * mode icons.
 */
private JLabel Cadre = new JLabel();   
/**
 * Clickable icon labels for MainPSE.type values 0 to 3; the chosen one gets a blue border.
 */
private JLabel mode0 = new JLabel();    
private JLabel mode1 = new JLabel();
private JLabel mode2 = new JLabel();
private JLabel mode3 = new JLabel();
private JLabel jLblMmass = new JLabel();

private JButton BtnOk = new JButton("Ok");   
    
/**
 * Six exclusive choices mapped in order to MainPSE.Modus 0 to 5, both when loading and on Ok.
 */
private JRadioButton HG1 = new JRadioButton();
private JRadioButton HG2 = new JRadioButton();
private JRadioButton HG3 = new JRadioButton();
private JRadioButton HG4 = new JRadioButton();
private JRadioButton HG5 = new JRadioButton();
private JRadioButton HG6 = new JRadioButton();
    
/**
 * Copied to Draw_A_radius, Draw_I_radius and Draw_EN only when Ok is pressed.
 */
private JCheckBox JchkAr = new JCheckBox();
private JCheckBox JchkIr = new JCheckBox();
private JCheckBox JchkEN = new JCheckBox();

/**
 * Swatch buttons whose background shows one Clr entry each, not in index order: Color1 is Clr[1],
 * Color2 is Clr[5], Color3 is Clr[2], Color4 is Clr[3], Color5 is Clr[4].
 */
private JButton Color1 = new JButton("Li");
private JButton Color2 = new JButton("B");
private JButton Color3 = new JButton("O");
private JButton Color4 = new JButton("Cu");
private JButton Color5 = new JButton("Eu");
private JButton Color6 = new JButton("");
private JButton Color7 = new JButton("");
private JButton Color8 = new JButton("");

/**
 * Calls MainPSE.InitData and hides the dialog without applying the pending radio and check box
 * choices.
 */
private JButton Default = new JButton("");

/**
 * Swatch pairs, each editing two Clr entries: Clr[6] and Clr[8], Clr[9] and Clr[10], Clr[11] and
 * Clr[12].
 */
private JButton c1_AtR = new JButton("");
private JButton c2_AtR = new JButton("");
private JButton c1_IoR = new JButton("");
private JButton c2_IoR = new JButton("");
private JButton c1_EN = new JButton("");
private JButton c2_EN = new JButton("");
 
/**
 * Choices for MainPSE.Mass_acc 1, 2 and 3, indented 10 pixels more than the other rows.
 */
private JRadioButton Nbp1 = new JRadioButton();
private JRadioButton Nbp2 = new JRadioButton();
private JRadioButton Nbp3 = new JRadioButton();
     
 /**
  * Because the dialog is modal, a caller's setVisible(true) blocks until Ok, Default or the close
  * box ends it.
  */
 public Prefs() {
        
     // Used both for the Default button text and for measuring that button's width, so the two
     // must stay the same font.
     Font L_Font = new Font("Arial", Font.PLAIN, 15);
     
     this.setModal(true);
     this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
     // With a null layout, every component needs explicit bounds or it stays at zero size and is
     // not seen.
     this.getContentPane().setLayout(null); 
     this.setResizable(false);
     this.setTitle(MainPSE.NthField(MainPSE.Satz[0], ",", MainPSE.Sprooch + 1));
        
    // The group makes the six options exclusive, yet it still allows none to be selected at start.
    ButtonGroup HGgroup = new ButtonGroup();
    HGgroup.add(HG1);
    HGgroup.add(HG2); 
    HGgroup.add(HG3);
    HGgroup.add(HG4);
    HGgroup.add(HG5);
    HGgroup.add(HG6);
        
    HG1.setText(MainPSE.Lstr(11));
    HG2.setText(MainPSE.Lstr(12));
    HG3.setText(MainPSE.Lstr(13));
    HG4.setText(MainPSE.Lstr(14));
    HG5.setText(MainPSE.Lstr(15));
    HG6.setText(MainPSE.Lstr(16));
        
    this.getContentPane().add(HG1); 
    this.getContentPane().add(HG2);
    this.getContentPane().add(HG3); 
    this.getContentPane().add(HG4); 
    this.getContentPane().add(HG5); 
    this.getContentPane().add(HG6);
    HG1.setBounds(20,20,400, 20);
    // Each row starts at the previous row's bottom: y = 20, 40, 60, 80, 100, 120, so HG6 ends at
    // 140.
    HG2.setBounds(20,HG1.getBounds().y+HG1.getBounds().height,400, 20);
    HG3.setBounds(20,HG2.getBounds().y+HG2.getBounds().height,400, 20);
    HG4.setBounds(20,HG3.getBounds().y+HG3.getBounds().height,400, 20);
    HG5.setBounds(20,HG4.getBounds().y+HG4.getBounds().height,400, 20);
    HG6.setBounds(20,HG5.getBounds().y+HG5.getBounds().height,400, 20);
    
    // If Modus is outside 0 to 5, nothing is selected, and Ok then leaves Modus unchanged unless
    // the user picks an option.
    if (MainPSE.Modus==0)HG1.setSelected(true);
    if (MainPSE.Modus==1)HG2.setSelected(true);
    if (MainPSE.Modus==2)HG3.setSelected(true);
    if (MainPSE.Modus==3)HG4.setSelected(true);
    if (MainPSE.Modus==4)HG5.setSelected(true);
    if (MainPSE.Modus==5)HG6.setSelected(true);
        
    //Ar Ir EN checkboxes
    this.getContentPane().add(JchkAr);
    this.getContentPane().add(JchkIr);
    this.getContentPane().add(JchkEN);
    
    // The check boxes start 10 pixels below HG6, at y = 150, 170 and 190.
    JchkAr.setBounds(20,HG6.getBounds().y+HG6.getBounds().height+10, 200,20);
    JchkIr.setBounds(20,JchkAr.getBounds().y+JchkAr.getBounds().height, 200,20);
    JchkEN.setBounds(20,JchkIr.getBounds().y+JchkIr.getBounds().height, 200,20);
        
    JchkAr.setSelected(MainPSE.Draw_A_radius);
    JchkIr.setSelected(MainPSE.Draw_I_radius);
    JchkEN.setSelected(MainPSE.Draw_EN);

    JchkAr.setText(MainPSE.Lstr(7));
    JchkIr.setText(MainPSE.Lstr(21));
    JchkEN.setText(MainPSE.Lstr(22));
    
    //background color atomic radius
    c1_AtR.setBorderPainted(false);
    // Swatches sit right of the 200-pixel-wide check boxes, at x 230 and 265 on the same row. They
    // are opaque and borderless so the background colour fills the button.
    c1_AtR.setBounds(230, JchkAr.getBounds().y, 35, 20);
    c1_AtR.setOpaque(true);
    c1_AtR.setBackground(MainPSE.Clr[6]);
    this.getContentPane().add(c1_AtR);
       
    // Picking a colour writes Clr[6] at once and rebuilds MainPSE.AtoR from the Clr[6] and Clr[8]
    // pair, without waiting for Ok.
    c1_AtR.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    { 
            
        Color newColor = JColorChooser.showDialog(null,"Choose a color",MainPSE.Clr[6]);   
        // JColorChooser.showDialog returns null when the chooser is cancelled, so the old colour
        // and gradient are kept.
        if (newColor != null)
        {       
            MainPSE.Clr[6] = newColor;
            c1_AtR.setBackground(newColor);
            MainPSE.AtoR = MainPSE.DrawGrad(MainPSE.Clr[6], MainPSE.Clr[8]);            
        }      
        
    }    
    });
    
    c2_AtR.setBorderPainted(false);
    c2_AtR.setBounds(265, JchkAr.getBounds().y, 35, 20);
    c2_AtR.setOpaque(true);
    c2_AtR.setBackground(MainPSE.Clr[8]);
    this.getContentPane().add(c2_AtR);
    
    c2_AtR.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    { 
            
        Color newColor = JColorChooser.showDialog(null,"Choose a color",MainPSE.Clr[8]);   
        if (newColor != null)
        {                            
            MainPSE.Clr[8] = newColor;
            c2_AtR.setBackground(newColor);
            // Same rebuild as the first swatch, always passing Clr[6] then Clr[8], whichever end
            // changed.
            MainPSE.AtoR = MainPSE.DrawGrad(MainPSE.Clr[6], MainPSE.Clr[8]);            
        }         
    
    }    
    });

    //background color ion radius
    c1_IoR.setBorderPainted(false);
    c1_IoR.setBounds(230, JchkIr.getBounds().y, 35, 20);
    c1_IoR.setOpaque(true);
    c1_IoR.setBackground(MainPSE.Clr[9]);
    this.getContentPane().add(c1_IoR);
       
    c1_IoR.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    { 
            
        Color newColor = JColorChooser.showDialog(null,"Choose a color",MainPSE.Clr[9]);   
        if (newColor != null)
        {       
            MainPSE.Clr[9] = newColor;
            c1_IoR.setBackground(newColor);
            // IonR is rebuilt from Clr[9] and Clr[10], the same way AtoR is built from its pair.
            MainPSE.IonR = MainPSE.DrawGrad(MainPSE.Clr[9], MainPSE.Clr[10]);            
        }      
        
    }    
    });
        
    c2_IoR.setBorderPainted(false);
    c2_IoR.setBounds(265, JchkIr.getBounds().y, 35, 20);
    c2_IoR.setOpaque(true);
    c2_IoR.setBackground(MainPSE.Clr[10]);
    this.getContentPane().add(c2_IoR);
        
    c2_IoR.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    { 
            
        Color newColor = JColorChooser.showDialog(null,"Choose a color",MainPSE.Clr[10]);   
        if (newColor != null)
        {       
            
            MainPSE.Clr[10] = newColor;
            c2_IoR.setBackground(newColor);
            MainPSE.IonR = MainPSE.DrawGrad(MainPSE.Clr[9], MainPSE.Clr[10]);
        }         
    
    }    
    });
    
    //background color EN
        
    c1_EN.setBorderPainted(false);
    c1_EN.setBounds(230, JchkEN.getBounds().y, 35, 20);
    c1_EN.setOpaque(true);
    c1_EN.setBackground(MainPSE.Clr[11]);
    this.getContentPane().add(c1_EN);
       
    c1_EN.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    { 
            
        Color newColor = JColorChooser.showDialog(null,"Choose a color",MainPSE.Clr[11]);   
        if (newColor != null)
        {       
            // Only the colour is stored here; unlike the other two pairs, nothing is rebuilt from
            // Clr[11] and Clr[12] in this dialog.
            MainPSE.Clr[11] = newColor;
            c1_EN.setBackground(newColor);
        }                
    }    
    });
        
    c2_EN.setBorderPainted(false);
    c2_EN.setBounds(265, JchkEN.getBounds().y, 35, 20);
    c2_EN.setOpaque(true);
    c2_EN.setBackground(MainPSE.Clr[12]);
    this.getContentPane().add(c2_EN);
        
    c2_EN.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    { 
            
        Color newColor = JColorChooser.showDialog(null,"Choose a color",MainPSE.Clr[12]);   
        if (newColor != null)
        {       
            MainPSE.Clr[12] = newColor;
            c2_EN.setBackground(newColor);
            
        }                
            
    }    
    });

    //Mass accuracy
        
    jLblMmass.setText(MainPSE.Lstr(23));
    // The label sits 10 pixels below the last check box, at y = 220, and the three options follow
    // at 240, 260 and 280.
    jLblMmass.setBounds(20,JchkEN.getBounds().y+JchkEN.getBounds().height+10,400, 20);
    this.getContentPane().add(jLblMmass);
        
        
    ButtonGroup Nbpgroup = new ButtonGroup();
    Nbpgroup.add(Nbp1);
    Nbpgroup.add(Nbp2); 
    Nbpgroup.add(Nbp3);        
    Nbp1.setText(MainPSE.Lstr(24));
    Nbp2.setText(MainPSE.Lstr(25));
    Nbp3.setText(MainPSE.Lstr(26));
    
    this.getContentPane().add(Nbp1); 
    this.getContentPane().add(Nbp2);
    this.getContentPane().add(Nbp3); 
    Nbp1.setBounds(30,jLblMmass.getBounds().y+jLblMmass.getBounds().height,400, 20);
    Nbp2.setBounds(30,Nbp1.getBounds().y+Nbp1.getBounds().height,400, 20);
    Nbp3.setBounds(30,Nbp2.getBounds().y+Nbp2.getBounds().height,400, 20);
    // A Mass_acc outside 1 to 3 leaves no option selected, and Ok then keeps the old value.
    Nbp1.setSelected(MainPSE.Mass_acc==1);
    Nbp2.setSelected(MainPSE.Mass_acc==2);
    Nbp3.setSelected(MainPSE.Mass_acc==3); 

    //Color series
    Color1.setBorderPainted(false);
    // The swatch row starts one empty row below Nbp3, at 280 + 2 * 20 = 320, and the five 70-pixel
    // buttons span x 20 to 370.
    Color1.setBounds(20,Nbp3.getBounds().y+2*Nbp3.getBounds().height, 70, 20);
    Color1.setOpaque(true);
    Color1.setBackground(MainPSE.Clr[1]);
    this.getContentPane().add(Color1);
       
    Color1.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    { 
            
        Color newColor = JColorChooser.showDialog(null,"Choose a color",MainPSE.Clr[1]);   
        if (newColor != null)
        {       
            MainPSE.Clr[1] = newColor;
            Color1.setBackground(newColor);
        }          
        
    }    
    });
        
    Color2.setBorderPainted(false);
    // Each swatch is placed directly right of the previous one, all on Color1's row.
    Color2.setBounds(Color1.getBounds().x + Color1.getBounds().width, Color1.getBounds().y, 70, 20);
    Color2.setOpaque(true);
    // Clr[5], not Clr[2], belongs to this second swatch; the index here must match the one in its
    // listener.
    Color2.setBackground(MainPSE.Clr[5]);
    this.getContentPane().add(Color2);
        
    Color2.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    { 
            
        Color newColor = JColorChooser.showDialog(null,"Choose a color",MainPSE.Clr[5]);   
        if (newColor != null)
        {       
            MainPSE.Clr[5] = newColor;
            Color2.setBackground(newColor);
        }         
    
    }    
    });
        
    Color3.setBorderPainted(false);
    Color3.setBounds(Color2.getBounds().x + Color2.getBounds().width, Color1.getBounds().y, 70, 20);
    Color3.setOpaque(true);
    Color3.setBackground(MainPSE.Clr[2]);
    this.getContentPane().add(Color3);
        
    Color3.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    { 
            
        Color newColor = JColorChooser.showDialog(null,"Choose a color",MainPSE.Clr[2]);   
        if (newColor != null)
        {       
            MainPSE.Clr[2] = newColor;
            Color3.setBackground(newColor);
        }  
        
    }    
    });
        
    Color4.setBorderPainted(false);
    Color4.setBounds(Color3.getBounds().x + Color3.getBounds().width, Color1.getBounds().y, 70, 20);
    Color4.setOpaque(true);
    Color4.setBackground(MainPSE.Clr[3]);
    this.getContentPane().add(Color4);
        
    Color4.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    { 
            
        Color newColor = JColorChooser.showDialog(null,"Choose a color",MainPSE.Clr[3]);   
        if (newColor != null)
        {       
            MainPSE.Clr[3] = newColor;
            Color4.setBackground(newColor);
        }    
        
    }    
    });
        
    Color5.setBorderPainted(false);
    Color5.setBounds(Color4.getBounds().x + Color4.getBounds().width, Color1.getBounds().y, 70, 20);
    Color5.setOpaque(true);
    Color5.setBackground(MainPSE.Clr[4]);
    this.getContentPane().add(Color5);
        
    Color5.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    { 
            
        Color newColor = JColorChooser.showDialog(null,"Choose a color",MainPSE.Clr[4]);   
        if (newColor != null)
        {       
            MainPSE.Clr[4] = newColor;
            Color5.setBackground(newColor);
        }    
        
    }    
    });
        
    Color6.setBorderPainted(false);
    // Color6 and Color7 are full rows under the swatches, at y 340 and 360. Their width of 350
    // lines up with the right edge of the five swatches.
    Color6.setBounds(20, Color1.getBounds().y + Color1.getBounds().height, 350, 20);
    Color6.setOpaque(true);
    Color6.setText(MainPSE.Lstr(9));
    // Here the colour is shown as text foreground rather than background, and the listener updates
    // the foreground to match.
    Color6.setForeground(MainPSE.Clr[0]);
    this.getContentPane().add(Color6);
        
    Color6.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    { 
            
        Color newColor = JColorChooser.showDialog(null,"Choose a color",MainPSE.Clr[0]);
        if (newColor != null)
        {       
            MainPSE.Clr[0] = newColor;
            Color6.setForeground(newColor);
        }    
        
    }    
    });
        
    Color7.setBorderPainted(false);
    Color7.setBounds(20, Color6.getBounds().y + Color6.getBounds().height, 350, 20);
    Color7.setOpaque(true);
    Color7.setText(MainPSE.Lstr(20));
    Color7.setForeground(MainPSE.Clr[7]);
    this.getContentPane().add(Color7);
        
    Color7.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    { 
            
        Color newColor = JColorChooser.showDialog(null,"Choose a color",MainPSE.Clr[7]);
        if (newColor != null)
        {       
            MainPSE.Clr[7] = newColor;
            Color7.setForeground(newColor);
        }    
        
    }    
    });
     
    
    //mode0    
    
    int modeY = Color7.getBounds().y + Color7.getBounds().height+10;
        
    // modeY is 10 pixels below Color7, which works out to 390; the four 43 by 57 icons sit at x
    // 21, 94, 167 and 240.
    this.getContentPane().add(mode0);
    mode0.setBounds(21, modeY, 43,57);
    // A relative name passed to getResource resolves against the pse package, so the images must
    // be at pse/resources on the class path.
    mode0.setIcon(new ImageIcon(getClass().getResource("resources/m0.png")));
    mode0.setHorizontalAlignment(JLabel.CENTER);           
    
    mode0.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    {
        // type is written as soon as the icon is clicked, not on Ok, and all four borders are
        // reset so exactly one icon is blue.
        MainPSE.type = 0;
                
        mode0.setBorder(BorderFactory.createLineBorder(Color.blue));
        mode1.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));       
        mode2.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));  
        mode3.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));           
              
    }    
    });
            
    this.getContentPane().add(mode1);
    mode1.setBounds(mode0.getBounds().x+mode0.getBounds().width+30, modeY, 43,57);
    mode1.setIcon(new ImageIcon(getClass().getResource("resources/m1.png")));
    mode1.setHorizontalAlignment(JLabel.CENTER);        

    mode1.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    {        
        MainPSE.type = 1;
                
        mode0.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
        mode1.setBorder(BorderFactory.createLineBorder(Color.blue));       
        mode2.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));  
        mode3.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));  
        
    }    
    }); 
        
    this.getContentPane().add(mode2);  
    mode2.setBounds(mode1.getBounds().x+mode1.getBounds().width+30, modeY, 43,57);
    mode2.setIcon(new ImageIcon(getClass().getResource("resources/m2.png")));  
    mode2.setHorizontalAlignment(JLabel.CENTER);       

    mode2.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    {    
        
        MainPSE.type = 2;
                
        mode0.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
        mode1.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));       
        mode2.setBorder(BorderFactory.createLineBorder(Color.blue));  
        mode3.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));  
             
    }    
    });
            
    this.getContentPane().add(mode3);
    mode3.setBounds(mode2.getBounds().x+mode2.getBounds().width+30, modeY, 43,57);
    mode3.setIcon(new ImageIcon(getClass().getResource("resources/m3.png")));
    mode3.setHorizontalAlignment(JLabel.CENTER);      

    mode3.addMouseListener(new MouseAdapter() 
    {
            @Override
    public void mousePressed(MouseEvent me) 
    {    
        
        MainPSE.type = 3;
                
        mode0.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
        mode1.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));       
        mode2.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));  
        mode3.setBorder(BorderFactory.createLineBorder(Color.blue)); 
                  
    }    
    });
        
        
    // The initial highlight mirrors the listeners; if type is not 0 to 3, no border is set on any
    // icon.
    if (MainPSE.type == 0) 
    {
      mode0.setBorder(BorderFactory.createLineBorder(Color.blue));
      mode1.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));       
      mode2.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
      mode3.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
    }
        
    if (MainPSE.type == 1)
    {
      mode0.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
      mode1.setBorder(BorderFactory.createLineBorder(Color.blue));       
      mode2.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
      mode3.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
    }
        
    if (MainPSE.type == 2) 
    {
      mode0.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
      mode1.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));       
      mode2.setBorder(BorderFactory.createLineBorder(Color.blue));
      mode3.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
    }
        
    if (MainPSE.type == 3) 
    {
      mode0.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
      mode1.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));       
      mode2.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
      mode3.setBorder(BorderFactory.createLineBorder(Color.blue));
    }
        
  
  //Cadre
  this.getContentPane().add(Cadre);
  // The frame is added after the controls it surrounds, and Swing paints later-added children
  // beneath earlier ones, so it stays behind them. Its bounds come to (10, 10, 420, 447): the
  // width is HG1's 400 plus 20, and the height equals the icons' bottom edge, so the frame ends 10
  // pixels below them.
  Cadre.setBounds(10,10, HG1.getBounds().width + 20, mode0.getBounds().y + mode0.getBounds().height);
  Cadre.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        
  //defaults
  this.getContentPane().add(Default);
  Default.setText(MainPSE.Lstr(18));
  
  // The width is getX of FontWHg's result for the label with four extra O characters in front,
  // which makes the button wider than its text. The height is fixed at 35, and the row sits at y =
  // 457 + 10 = 467.
  Default.setBounds(20, Cadre.getBounds().y + Cadre.getBounds().height + 10, (int)MainPSE.FontWHg(L_Font.getName(), L_Font.getSize(), "OOOO"+MainPSE.Lstr(18), null).getX(), 35 );
  Default.setFont(L_Font);
  
  Default.addMouseListener(new MouseAdapter() 
  {
            @Override
  public void mousePressed(MouseEvent me) 
  {   
      // InitData runs and the dialog hides; the radio and check box choices are not copied to
      // MainPSE on this path.
      MainPSE.InitData();      
      // Hiding, not disposing, is what ends the modal wait in the caller.
      Prefs.this.setVisible(false);    
  }    
  });
        
  // Ok
  this.getContentPane().add(BtnOk);
  // Ok sits 20 pixels right of Default on the same row.
  BtnOk.setBounds(Default.getBounds().x+Default.getBounds().width + 20, Cadre.getBounds().y + Cadre.getBounds().height + 10, 100, 35 );
  BtnOk.setFont(new Font("Arial", Font.BOLD, 15));
 
  BtnOk.addMouseListener(new MouseAdapter() 
  {
            @Override
  public void mousePressed(MouseEvent me) 
  {                
            // The group allows at most one selected option, so at most one assignment runs; with
            // none selected, Modus keeps its value.
            if (HG1.isSelected()) MainPSE.Modus = 0;
            if (HG2.isSelected()) MainPSE.Modus = 1;
            if (HG3.isSelected()) MainPSE.Modus = 2;
            if (HG4.isSelected()) MainPSE.Modus = 3;
            if (HG5.isSelected()) MainPSE.Modus = 4;
            if (HG6.isSelected()) MainPSE.Modus = 5;
                
            // The check boxes overwrite their flags on every Ok, even when unchanged.
            MainPSE.Draw_A_radius = JchkAr.isSelected();
            MainPSE.Draw_I_radius = JchkIr.isSelected();
            MainPSE.Draw_EN = JchkEN.isSelected();
            
            if (Nbp1.isSelected()) MainPSE.Mass_acc = 1;
            if (Nbp2.isSelected()) MainPSE.Mass_acc = 2;
            if (Nbp3.isSelected()) MainPSE.Mass_acc = 3; 
            
            // Hiding returns control to the code that opened the modal dialog; colours and type
            // were already stored by their own listeners.
            Prefs.this.setVisible(false);
  }    
  });
        
 // With the layout above, the width is 420 + 20 = 440 and the height is 447 + 35 + 30 + 22 = 534,
 // leaving room below the frame for the 35-pixel button row.
 this.setSize(Cadre.getBounds().width+20,Cadre.getBounds().height + BtnOk.getBounds().height + 30 + 22);       
 }
}
