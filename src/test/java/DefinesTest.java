import static org.junit.Assert.*;

import org.junit.Test;

public class DefinesTest {
   @Test
   public void scopesAreCaseInsensitiveAndInnermostWins() {
      Defines defs = new Defines();
      defs.addKeyword("Name", "lost");
      assertFalse(defs.isKeywordDefined("Name"));

      defs.push();
      defs.addKeyword("Name", "outer");
      defs.push();
      defs.addKeyword("NAME", "inner");
      assertEquals("inner", defs.getValue("name"));
      defs.removeKeyword("nAmE");
      assertEquals("outer", defs.getValue("Name"));

      defs.addKeyword("name", "inner");
      defs.pop();
      assertEquals("outer", defs.getValue("NAME"));
      defs.pop();
      assertFalse(defs.isKeywordDefined("Name"));
      assertNull(defs.getValue("Name"));
   }
}
