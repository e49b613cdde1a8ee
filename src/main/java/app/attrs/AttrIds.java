/*
 * Holds five public static arrays of fixed int ids, grouped by the name of each array; no code
 * here reads or writes them. Within every array the values run in ascending order.
 */
package app.attrs;

abstract public class AttrIds {

   public static final int layoutAttrs[] = 
   {
      16843173,
      16843551,
      16844359,
      2130968622,
      2130968774
   };
   
   public static final int textAttrs[] = 
   {
      2130968740,
      2130968741,
      2130968742,
      2130968743,
      2130968744,
      2130968745,
      2130968746
   };

   public static final int viewAttrs[] = 
   {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130968738,
      2130968747,
      2130968748,
      2130968749,
      2130968957
   };

   public static final int styleAttrs[] = 
   {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
   };
   
   /**
    * Its first value, 16843173, is also the first value of layoutAttrs.
    */
   public static final int colorAttrs[] = 
   {
      16843173,
      16844052
   };

}
