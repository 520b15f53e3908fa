/*
 * Builds Prefs dialogs directly, sets their controls and presses Ok, Default or a type icon, then
 * checks the MainPSE settings the dialog wrote. Controls are found by their texts through Lstr, so
 * setUp and tearDown hold the language at English. InitData gives each test the default settings.
 */
package pse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.border.LineBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives Prefs as the Options menu item opens it; needs a display (xvfb-run on a server). */
public class PrefsTest
{
    @Before
    public void setUp()
    {
        MainPSE.Sprooch = 0;
        MainPSE.InitData();
    }

    @After
    public void tearDown()
    {
        MainPSE.Sprooch = 0;
    }

    // Prefs listens for mouse presses, not actions, so a press is what a click delivers.
    private static void press(Component c)
    {
        // A press at point (5, 5) with a click count of one and no modifiers, dispatched straight
        // to the component.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
    }

    private static AbstractButton button(Prefs p, String text)
    {
        // Looks only at direct children of the content pane and needs an exact text match; when
        // nothing matches, the AssertionError fails the test.
        for (Component c : p.getContentPane().getComponents())
            if (c instanceof AbstractButton && ((AbstractButton) c).getText().equals(text)) return (AbstractButton) c;
        throw new AssertionError("no control " + text);
    }

    private static List<JLabel> typeIcons(Prefs p)
    {
        List<JLabel> icons = new ArrayList<>();
        // Any label that carries an icon counts, in the order the content pane holds them.
        for (Component c : p.getContentPane().getComponents())
            if (c instanceof JLabel && ((JLabel) c).getIcon() != null) icons.add((JLabel) c);
        return icons;
    }

    @Test
    public void okWritesModeFlagsAndMassAccuracy()
    {
        Prefs p = new Prefs();
        // setSelected fires no mouse press, so these choices count only when Ok reads them:
        // Nonmetals only (series 2), Atomic radius, Electronegativity and 3 decimals.
        button(p, MainPSE.Lstr(13)).setSelected(true);
        button(p, MainPSE.Lstr(7)).setSelected(true);
        button(p, MainPSE.Lstr(22)).setSelected(true);
        button(p, MainPSE.Lstr(26)).setSelected(true);
        press(button(p, "Ok"));

        assertEquals(2, MainPSE.Modus);
        assertTrue(MainPSE.Draw_A_radius);
        assertFalse(MainPSE.Draw_I_radius);
        assertTrue(MainPSE.Draw_EN);
        assertEquals(3, MainPSE.Mass_acc);
        assertFalse(p.isVisible());
    }

    @Test
    public void defaultRestoresEverySetting()
    {
        // Taken after InitData, so it holds the default colours. assertArrayEquals compares them
        // with equals, which for Color compares the RGB value, so newly built Color objects still
        // match.
        Color[] defaults = MainPSE.Clr.clone();
        MainPSE.Modus = 4;
        MainPSE.Draw_I_radius = true;
        MainPSE.Mass_acc = 1;
        MainPSE.type = 0;
        MainPSE.Clr[3] = Color.black;
        // Cleared so that the check below shows Default set the disc images again.
        MainPSE.AtoR = null;
        Prefs p = new Prefs();
        // Choices made in the dialog are dropped by Default.
        button(p, MainPSE.Lstr(22)).setSelected(true);
        press(button(p, MainPSE.Lstr(18)));

        assertEquals(0, MainPSE.Modus);
        assertFalse(MainPSE.Draw_A_radius || MainPSE.Draw_I_radius || MainPSE.Draw_EN);
        assertEquals(2, MainPSE.Mass_acc);
        assertEquals(3, MainPSE.type);
        assertArrayEquals(defaults, MainPSE.Clr);
        assertTrue(MainPSE.AtoR != null && MainPSE.IonR != null);
        assertFalse(p.isVisible());
    }

    @Test
    public void typeIconSetsTypeAndMarksItAlone()
    {
        List<JLabel> icons = typeIcons(new Prefs());
        assertEquals(4, icons.size());
        press(icons.get(1));

        assertEquals(1, MainPSE.type);
        for (int i = 0; i < 4; i++)
            assertEquals(i == 1 ? Color.blue : Color.DARK_GRAY, ((LineBorder) icons.get(i).getBorder()).getLineColor());
    }

    @Test
    public void germanTextsWhenSproochIsOne()
    {
        MainPSE.Sprooch = 1;
        Prefs p = new Prefs();

        assertEquals("Optionen", p.getTitle());
        assertEquals("Periodensystem der Elemente", MainPSE.Lstr(1));
        // button throws when no control has the text, so these lookups serve as the assertions for
        // the German labels.
        button(p, "Nur Übergangsmetalle");
        button(p, "Standard");
    }
}
