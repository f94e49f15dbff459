// Example: how a caller joins Defines, Block and Transltr.
// Run after the build: java -cp target/classes examples/Example.java
import java.io.BufferedReader;
import java.io.StringReader;

public class Example {
   public static void main(String[] args) {
      Defines defs = new Defines();
      // Keywords added before any push are dropped, so a scope must exist first.
      defs.push();
      defs.addKeyword("Name", "World");

      String sText = "* a greeting\n"
                   + "#IF Name World\n"
                   + "Hello, %Name%!\n"
                   + "#ELSE\n"
                   + "Hello, stranger!\n"
                   + "#ENDIF\n"
                   + "END\n";
      Block b = new Block();
      // Reads up to the line starting with END and consumes that line too.
      b.load(new BufferedReader(new StringReader(sText)), "END");
      // A Block value is later translated as one line, with its #IF branches already chosen.
      defs.addKeyword("Greeting", b);

      Transltr t = new Transltr(defs);
      System.out.println(t.translateString("%Greeting% (to %Name%)", "%", "%"));
   }
}
