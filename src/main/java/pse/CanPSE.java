/*
 * Paints the image from MainPSE.PSEimage, sized to the panel's current width and height.
 */
package pse;

import java.awt.Graphics;

import javax.swing.JPanel;

public class CanPSE extends JPanel
{

@Override
public void paintComponent(Graphics g)
{
g.drawImage(MainPSE.PSEimage(this.getBounds().width,this.getBounds().height), 0, 0, null);
}

}
