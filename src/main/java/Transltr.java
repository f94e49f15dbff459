/*
 * Expands tagged names in text using values looked up in a shared Defines object. translateString
 * finds each name between an opening and a closing tag and replaces it. A String value is inserted
 * directly. A Block value is replaced by the joined lines from blockToString, which translates
 * each kept line and uses #IF, #IFDEF, #ELSE and #ENDIF lines to choose which lines are kept.
 */
import java.util.StringTokenizer;

public class Transltr {
   Defines defs;
   public Transltr(Defines defs) {
      this.defs = defs;
   }

   public boolean needTranslation(String sData, String sOTag) {
      if (sData.indexOf(sOTag) > -1) return true;
      return false;
   }
   public String translateString(String sData, String sOTag, String sCTag) {
      String sRslt = sData;
      // Check input string for marker 
      if (needTranslation(sData,sOTag) == false) return sData;
      else { 
         // Handle variable substitution
         int iIdx1 = sRslt.indexOf(sOTag);
         // After a substitution the scan restarts at the start of the result, so tags produced by
         // a value are expanded too. An unknown name, or a value of another type, stays in place
         // and the scan moves past its closing tag. With tags < and > and A defined as 1, "x <A>
         // y" becomes "x 1 y".
         while (iIdx1 > -1) {
            int iIdx2 = sRslt.indexOf(sCTag,iIdx1 + sOTag.length());
            if (iIdx2 > 0) {
               String sTagName = sRslt.substring(iIdx1 + sOTag.length(),iIdx2);
               Object o = defs.getValue(sTagName);
               if (o != null) {
                  // Since we found it, it could be a String or it could be a Block
                  // If it's a String, substitution is simple, otherwise, we need
                  // to iterate through all of the strings in the Block as elements
                  // of a single line.
                  String sClassname = o.getClass().getName();
                  if (sClassname.indexOf("String") >= 0) {
                     sRslt = sRslt.substring(0,iIdx1) + o + sRslt.substring(iIdx2+sCTag.length());
                     iIdx1 = sRslt.indexOf(sOTag);
                  }
                  else if (sClassname.indexOf("Block") >= 0) {
                     sRslt = sRslt.substring(0,iIdx1) + 
                                     blockToString((Block)o,sOTag,sCTag) + 
                                     sRslt.substring(iIdx2+sCTag.length());
                     iIdx1 = sRslt.indexOf(sOTag);
                  }
                  else {
                    // Something else.  This is a problem.
                    iIdx1 = sRslt.indexOf(sOTag,iIdx2+sCTag.length());
                  }
               }
               else {
                  iIdx1 = sRslt.indexOf(sOTag,iIdx2+sCTag.length());
               }
            }
            else {
              // An opening tag with no later closing tag ends the scan and leaves the rest
              // unchanged.
              iIdx1 = -1;    
            }
         }
      }
      return sRslt;
   }
   private String blockToString(Block b, String sOTag, String sCTag) {
      String sRslt = "";
      boolean bVal = true;
      // Set to 1 when the last #IF condition held, 2 when it failed and 0 when no condition is
      // open; bVal decides whether the current line is kept.
      int iBlkFlg = 0;
      String sVal = b.getFirst();
      while (sVal.length() > 0) {
         StringTokenizer st = new StringTokenizer(sVal);
         String sToken = st.nextToken();
         if (sToken.equalsIgnoreCase("#IF") || sToken.equalsIgnoreCase("#IFDEF")) {
            bVal = false;
            if (st.hasMoreTokens()) {
               String sVarName = st.nextToken().toUpperCase();
               boolean bMore = false;
               String sVarValue = "";
               while (st.hasMoreTokens()) {
                  bMore = true;
                  String sValueToken = st.nextToken();
                  if (sVarValue.length() > 0) sVarValue = sVarValue + " " + sValueToken;
                  else sVarValue = sValueToken;
               }      
               // With a value, the condition holds only when the name is defined and its value
               // exactly equals the remaining tokens joined by single spaces, compared
               // case-sensitively.
               if (bMore) {
                  if (defs.isKeywordDefined(sVarName)) {
                     if (sVarValue.compareTo((String)defs.getValue(sVarName)) == 0) {
                        iBlkFlg = 1;  
                     }
                     else {
                        iBlkFlg = 2; 
                     }
                  }  
                  else {
                     iBlkFlg = 2;
                  }
               }
               else {
                  if (defs.isKeywordDefined(sVarName)) {
                     iBlkFlg = 1;  
                  }
                  else {
                     iBlkFlg = 2;
                  }
               }
            }
            else {
               // An #IF with no name counts as true.
               iBlkFlg = 1;
            }
            if (iBlkFlg == 1) {
               bVal = true; 
            }
         }
         else {
            if (sToken.equalsIgnoreCase("#ELSE")) {
              // #ELSE keeps lines only when the preceding condition failed or when no condition is
              // open.
              if (iBlkFlg == 1) bVal = false;
              else bVal = true;
            } 
            else if (sToken.equalsIgnoreCase("#ENDIF")) {
              bVal = true;
              iBlkFlg = 0;
            } else if (bVal == true) {
              // Kept lines are joined with single spaces into one line, and directive lines are
              // never copied.
              if (sRslt.length() > 0) sRslt += " ";
              sRslt += translateString(sVal,sOTag,sCTag);
            }
         }
         sVal = b.getNext(); 
      }
      return sRslt;
   }
}
