/*
 * Exercises Defines scoping: names match whatever their case, the innermost pushed scope hides
 * outer entries, and pop drops a whole scope. A second test reads the reserved date keywords
 * through Transltr under a fixed US locale, so the date format is predictable.
 */
import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Locale;
import org.junit.Test;

public class DefinesTest {
   @Test
   public void scopesAreCaseInsensitiveAndInnermostWins() {
      Defines defs = new Defines();
      // No scope has been pushed yet, so this entry is not kept.
      defs.addKeyword("Name", "lost");
      assertFalse(defs.isKeywordDefined("Name"));

      defs.push();
      defs.addKeyword("Name", "outer");
      defs.push();
      defs.addKeyword("NAME", "inner");
      assertEquals("inner", defs.getValue("name"));
      // Removing from the inner scope uncovers the outer value again.
      defs.removeKeyword("nAmE");
      assertEquals("outer", defs.getValue("Name"));

      // This inner entry goes away with the pop below, leaving "outer".
      defs.addKeyword("name", "inner");
      defs.pop();
      assertEquals("outer", defs.getValue("NAME"));
      defs.pop();
      assertFalse(defs.isKeywordDefined("Name"));
      assertNull(defs.getValue("Name"));
   }

   @Test
   public void reservedDateWordsGiveTheDateAndYear() {
      Locale lOld = Locale.getDefault();
      // The date pattern below assumes US short dates, so the default locale is swapped and
      // restored in finally.
      Locale.setDefault(Locale.US);
      try {
         Defines defs = new Defines();
         defs.push();
         String sRslt = new Transltr(defs).translateString("%#CURDATE% %#STARTDATE% %#CURYR2% %#CURYR4%", "%", "%");
         int iYear = Calendar.getInstance().get(Calendar.YEAR);
         assertTrue(sRslt, sRslt.matches("\\d{1,2}/\\d{1,2}/\\d{2} \\d{1,2}/\\d{1,2}/\\d{2} \\d{1,2} \\d{4}"));
         // Only the two year fields are checked exactly, for example 2-digit 24 then 2024.
         assertTrue(sRslt, sRslt.endsWith(" " + (iYear % 100) + " " + iYear));
      }
      finally {
         Locale.setDefault(lOld);
      }
   }
}
