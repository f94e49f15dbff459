/*
 * Checks that Block.load trims kept lines, drops blank and asterisk comment lines, stops after a
 * line opening with the end word, and leaves later lines in the reader.
 */
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.StringReader;
import org.junit.Test;

public class BlockTest {
   @Test
   public void loadStopsAtEndKeywordAndSkipsBlankAndCommentLines() throws Exception {
      BufferedReader br = new BufferedReader(new StringReader(
         "  one two  \n\n* comment\nthree\nend of block\nafter\n"));
      Block b = new Block();
      // Five counts every line read, including the blank, the comment and the "end of block" line,
      // which matches "END" despite its case.
      assertEquals(5, b.load(br, "END"));
      assertEquals("after", br.readLine());
      assertEquals("one two", b.getFirst());
      assertEquals("three", b.getNext());
      // Past the last kept line, getNext gives an empty string.
      assertEquals("", b.getNext());

      Block bOpen = new Block();
      // With no end line, loading runs to the end of input.
      assertEquals(2, bOpen.load(new BufferedReader(new StringReader("x\ny\n")), "END"));
      assertEquals("x", bOpen.getFirst());
   }
}
