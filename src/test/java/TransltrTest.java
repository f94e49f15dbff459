/*
 * Checks Transltr.translateString with chosen delimiters: string values replace tags and have
 * their own tags expanded, while unknown names, non-string values and an unclosed tag stay as
 * written. A Block value turns into one space-joined line after its #IF, #IFDEF and #ELSE lines
 * are applied.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class TransltrTest {
   @Test
   public void stringValuesAreReplacedAndUnknownOrUnclosedTagsStay() {
      Defines defs = new Defines();
      defs.push();
      defs.addKeyword("A", "a");
      defs.addKeyword("B", "[A]+b");
      defs.addKeyword("N", new Integer(5));
      Transltr t = new Transltr(defs);
      // "[B]" gives "[A]+b", then its inner tag becomes "a"; "[N]" stays because its value is an
      // Integer.
      assertEquals("a-a+b-[X]-[N]-[A", t.translateString("[a]-[B]-[X]-[N]-[A", "[", "]"));
   }

   @Test
   public void blockValueBecomesOneLineUnderConditions() {
      Defines defs = new Defines();
      defs.push();
      defs.addKeyword("A", "a");
      Block b = new Block();
      String[] sLines = {
         "#IF A a", "yes [A]", "#ELSE", "no", "#ENDIF",
         "#IFDEF Missing", "hidden", "#ELSE", "shown", "#ENDIF",
         "#IF A other", "wrong", "#ENDIF",
         "#IF A", "one", "#ENDIF",
         "#IF", "bare", "#ENDIF" };
      for (int i = 0; i < sLines.length; i++) b.add(sLines[i]);
      defs.addKeyword("Blk", b);
      // #IF A a holds, Missing is undefined so #ELSE applies, "other" fails, and #IF with no value
      // or no name keeps its line.
      assertEquals("<yes a shown one bare>", new Transltr(defs).translateString("<[BLK]>", "[", "]"));
   }
}
