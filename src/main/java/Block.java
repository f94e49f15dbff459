/*
 * Holds an ordered list of non-empty text lines, filled by load from a reader up to a key line,
 * then walked with getFirst followed by repeated getNext calls that share the iLast cursor; an
 * empty string marks the end.
 */
import java.io.BufferedReader;
import java.util.StringTokenizer;
import java.util.Vector;

public class Block {
   int iType = 3;
   public Block() {
      vLines = new Vector();
   }
   int iLast = -1;
   Vector vLines;

   public Block(int iType) {
      // Only types 1 to 3 are accepted; any other value keeps the default 3.
      if (iType > 0 && iType < 4) this.iType = iType;
      vLines = new Vector();
   }
   public int getType() { return iType; }
   public void add(String sLine) {
      if (sLine.length() > 0) vLines.addElement(sLine);
   }
   public String getFirst() {
      // Resets the cursor to index 1 so that getNext continues after the line returned here.
      iLast = 1;
      if (vLines.size() > 0) {
         return (String)vLines.firstElement();
      }
      return "";
   }

   public String getNext() {
      if (iLast > 0 && iLast < vLines.size()) {
         return (String)vLines.elementAt(iLast++); 
      }
      return "";
   }

   public int load(BufferedReader br, String sKey) {
      int iLineNo = 0;
      try {
         while (true) {
            String sLine = br.readLine().trim(); 
            iLineNo++;
            if (sLine.length() > 0) { 
               if (sLine.charAt(0) != '*') { 
                  StringTokenizer st = new StringTokenizer(sLine);
                  if (st.nextToken().equalsIgnoreCase(sKey)) return iLineNo; 
                  add(sLine);
               }
            }
         }
      }
      catch(Exception e) { }
      return iLineNo;
   }
}
