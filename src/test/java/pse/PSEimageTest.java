/*
 * Renders the table through MainPSE.PSEimage and checks single pixels or whole pixel arrays
 * against the static settings each test changes. Every test starts from the defaults that InitData
 * sets, because those settings are shared static fields.
 */
package pse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** The table as CanPSE paints it; cells are 100 x 100 at 1800 x 1000. */
public class PSEimageTest
{
    @Before
    public void setUp()
    {
        MainPSE.InitData();
    }

    /**
     * Renders a fresh 1800 x 1000 image on each call, so the pixel always reflects the settings at
     * that moment.
     */
    private static int pixel(int x, int y)
    {
        return ((BufferedImage) MainPSE.PSEimage(1800, 1000)).getRGB(x, y);
    }

    /**
     * Returns the whole 900 x 500 image as row-major ARGB values, with the scan width equal to the
     * image width, for whole-image comparisons.
     */
    private static int[] pixels()
    {
        BufferedImage img = (BufferedImage) MainPSE.PSEimage(900, 500);
        return img.getRGB(0, 0, 900, 500, null, 0, 900);
    }

    @Test
    public void imageHasTheSizeAskedFor()
    {
        BufferedImage img = (BufferedImage) MainPSE.PSEimage(640, 400);
        assertEquals(640, img.getWidth());
        assertEquals(400, img.getHeight());
    }

    @Test
    public void backgroundFollowsModusAndSeries()
    {
        // Li: period 2, group 1; O: period 2, group 16. Spots left of the centred texts.
        assertEquals(MainPSE.Clr[1].getRGB(), pixel(5, 150));
        assertEquals(MainPSE.Clr[2].getRGB(), pixel(1505, 150));
        MainPSE.Modus = 2;
        assertEquals(Color.white.getRGB(), pixel(5, 150));
        assertEquals(MainPSE.Clr[2].getRGB(), pixel(1505, 150));
    }

    @Test
    public void atomicRadiusDiscAppearsInCsCell()
    {
        // Cs (period 6, group 1) has the largest radius: its disc fills the cell.
        assertEquals(MainPSE.Clr[1].getRGB(), pixel(10, 550));
        MainPSE.Draw_A_radius = true;
        assertNotEquals(MainPSE.Clr[1].getRGB(), pixel(10, 550));
    }

    @Test
    public void electronegativityBarAtBottomOfFCell()
    {
        // F has the largest electronegativity, so its bar spans the whole cell. The bar starts at
        // 100 + 100 - 12 = 188, so row 197 lies inside it.
        assertEquals(MainPSE.Clr[2].getRGB(), pixel(1605, 197));
        MainPSE.Draw_EN = true;
        assertNotEquals(MainPSE.Clr[2].getRGB(), pixel(1605, 197));
    }

    @Test
    public void massAccuracyShowsOnlyWhereMassIsDrawn()
    {
        MainPSE.Mass_acc = 1;
        int[] one = pixels();
        MainPSE.Mass_acc = 3;
        assertFalse(Arrays.equals(one, pixels()));

        // Type 0 draws only the symbol, so the mass format no longer changes any pixel.
        MainPSE.type = 0;
        MainPSE.Mass_acc = 1;
        one = pixels();
        MainPSE.Mass_acc = 3;
        assertArrayEquals(one, pixels());
    }
}
