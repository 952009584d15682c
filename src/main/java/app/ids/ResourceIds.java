/*
 * Holds five fixed int constants, all sharing the 0x7F14 prefix, which other code can refer to by
 * name.
 */
package app.ids;

public final class ResourceIds
{
   public static final int resourceIdFive = 0x7F14021A;
   public static final int resourceIdFour = 0x7F140219;
   public static final int resourceIdOne = 0x7F140010;
   public static final int resourceIdThree = 0x7F14020D;
   public static final int resourceIdTwo = 0x7F1401D2;
}
