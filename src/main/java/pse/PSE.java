/*
 * Starts the program by creating the MainPSE window and showing it.
 */
package pse;

import javax.swing.JFrame;

public class PSE 
{
 public static void main(String[] args) 
 { 
    JFrame MainW = new MainPSE();
	MainW.setVisible(true);	 
 }
}
