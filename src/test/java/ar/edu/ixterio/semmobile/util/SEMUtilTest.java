package ar.edu.ixterio.semmobile.util;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SEMUtilTest {

    /**
     * Server cents and currency units (server.md 1.8), and the amount texts the fine screens pass
     * on and read back (stringToDouble, and Double.valueOf in the Decidir screen).
     */
    @Test
    public void moneyConversions() {
        assertEquals(125.5, SEMUtil.convertirMonto(12550L), 0);
        assertEquals(Long.valueOf(1999), SEMUtil.montoSinDecimales(19.99));
        assertEquals("125.50", SEMUtil.convertirMontoEpago("12550"));
        assertEquals("$ 125.50", SEMUtil.doubleToString(SEMUtil.convertirMonto(12550L), "$"));
        assertEquals(125.5, Double.valueOf(SEMUtil.doubleToString(125.5)), 0);
        assertEquals("150.00", SEMUtil.stringMonto("150.00"));
        assertEquals(Long.valueOf(15000), SEMUtil.montoSinDecimales(SEMUtil.stringToDouble("$ " + SEMUtil.stringMonto("150.00"))));
        assertEquals(1250.5, SEMUtil.stringToDouble("$ 1.250,50"), 0);
        assertEquals("50000", SEMUtil.doubleToStringSinDecimales(SEMUtil.convertirMonto(5000000L)));
        assertNull(SEMUtil.doubleToStringSaldo(null, "$"));
        assertEquals(Integer.valueOf(2), SEMUtil.minuteToHour(SEMUtil.hourToMinute(2)));
    }

    /**
     * A parking start read as "dd/MM HH:mm" has no year; superoMinutos still measures from it.
     */
    @Test
    public void dateConversions() {
        Date dia = SEMUtil.stringToDate("05/03/2024", "dd/MM/yyyy");
        assertEquals("05/03/2024", SEMUtil.dateToString(dia, "dd/MM/yyyy"));
        assertNull(SEMUtil.stringToDate("sin fecha", "HH:mm"));
        String hace5 = SEMUtil.dateToString(new Date(System.currentTimeMillis() - 5 * 60000), "dd/MM HH:mm");
        String hace1 = SEMUtil.dateToString(new Date(System.currentTimeMillis() - 60000), "dd/MM HH:mm");
        assertTrue(SEMUtil.superoMinutos(SEMUtil.stringToDate(hace5, "dd/MM HH:mm"), 3));
        assertFalse(SEMUtil.superoMinutos(SEMUtil.stringToDate(hace1, "dd/MM HH:mm"), 3));
    }
}
