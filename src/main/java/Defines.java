/*
 * Keeps named values in a stack of scopes, each a Hashtable with upper-cased keys, where index 0
 * is the innermost scope. push and pop open and close scopes, addKeyword and removeKeyword change
 * only the innermost one, and getValue searches from the innermost scope outward before falling
 * back to a few computed reserved names such as the current date.
 */
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Defines {
   Vector vDefStack;
   public Defines() {
      vDefStack = new Vector();
   }

   Date startDate = new Date();
   public void push() {
      vDefStack.insertElementAt(new Hashtable(),0);
   }
   public void pop() {
      if (vDefStack.size() > 0) {
         vDefStack.removeElementAt(0);
      }
   }

   public boolean isKeywordDefined(String sName) {
     if (getValue(sName) == null) return false;
     return true;
   }

   /**
    * Returns the first match found from the innermost scope outward, so an inner definition hides
    * an outer one; a name found in no scope goes to getReserved, which yields null for unknown
    * names.
    */
   public Object getValue(String sName) {
      boolean bNotmatched = true;
      Object o = null;
      Enumeration en = vDefStack.elements();
      while (en.hasMoreElements() && bNotmatched) {
         Hashtable ht = (Hashtable)en.nextElement();
         String sSearchName = sName.toUpperCase();  // keys are stored uppercase
         if (ht.containsKey(sSearchName)) {
            bNotmatched = false; 
            o = ht.get(sSearchName); 
         }
      }
      if (bNotmatched == false) {
          return o;
      }
      else {
          return getReserved(sName); 
      }
   }

   public void addKeyword(String sName, Object o) {
      // With no scope pushed, the call does nothing.
      if (vDefStack.size() > 0) { 
        Hashtable ht = (Hashtable)vDefStack.elementAt(0); 
        ht.put(sName.toUpperCase(),o); 
      }
   }

   public void removeKeyword(String sName) {
      if (vDefStack.size() > 0) { 
        Hashtable ht = (Hashtable)vDefStack.elementAt(0); 
        ht.remove(sName.toUpperCase()); 
      }
   }

   private Object getReserved(String sName) {
      String rslt = null;
      Date dt = new Date();
      if (sName.equalsIgnoreCase("#CURDATE")) {
          String sTemp = DateFormat.getDateInstance(DateFormat.SHORT).format(dt);
          // Only the text before the first space of the short date format is kept.
          int iFmt = sTemp.indexOf(" ");
          if (iFmt > 0) {
             rslt = sTemp.substring(0,iFmt);
          }
          else {
             rslt = sTemp;
          }
      }
      if (sName.equalsIgnoreCase("#STARTDATE")) {
          String sTemp = DateFormat.getDateInstance(DateFormat.SHORT).format(startDate);
          int iFmt = sTemp.indexOf(" ");
          if (iFmt > 0) {
             rslt = sTemp.substring(0,iFmt);
          }
          else {
             rslt = sTemp;
          }
      }
      if (sName.equalsIgnoreCase("#CURYR4")) {
          // getYear counts from 1900, so 2024 gives 124, which is not below 50 and becomes 124 +
          // 1900 = 2024.
          int iYear = dt.getYear();
          if (iYear < 50) iYear = iYear + 2000;
          else iYear = iYear + 1900;
          rslt = Integer.toString(iYear);
      }
      if (sName.equalsIgnoreCase("#CURYR2")) {
          // For 2024, 124 % 100 gives 24.
          rslt = Integer.toString(dt.getYear() % 100);
      }
      else if (sName.equalsIgnoreCase("Time")) {
          rslt = "RESERVED TIME - NYI";
      }
      else if (sName.equalsIgnoreCase("FileDate")) {
          rslt = "RESERVED FILEDATE - NYI";
      }
      else if (sName.equalsIgnoreCase("FileName")) {
          rslt = "RESERVED FILENAME - NYI";
      }
      return rslt;
   }
}
