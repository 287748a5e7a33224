package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

public final class ValueWrapper {
   private boolean flag;
   private boolean sealed;
   private boolean locked;
   private Object value;
   private static char cipherWidth = '\u0001';
   private static char[] cipherTable = new char[]{'"'};
   private static int branchState = 0;
   private static int branchSeed = 1;

   public ValueWrapper(Object value) {
      this.value = value;
   }

   public final Object getValue() {
      int seed = branchSeed;
      int step = seed + 9;
      branchState = step % 128;
      Object current = this.value;
      int next = seed + 49;
      branchState = next % 128;
      return current;
   }

   private int superHashCode() {
      return super.hashCode();
   }

   public final boolean asBoolean() {
      Object current = this.value;
      boolean result = false;
      if (current == null) {
         int step = branchState + 63;
         branchSeed = step % 128;
         return false;
      }
      if (current instanceof Boolean) {
         int step = branchState + 109;
         branchSeed = step % 128;
         return (Boolean) current;
      }
      if (current instanceof Integer) {
         return (((Integer) current).intValue() != 0 ? 0 : 1) != 1;
      }
      if (current instanceof Long) {
         if ((((Long) current).longValue() != 0L ? 85 : 59) != 85) {
            return false;
         }
         int seed = branchSeed;
         int step = seed + 39;
         branchState = step % 128;
         if ((step % 2 != 0 ? 41 : 54) != 41) {
            result = true;
         }
         seed += 73;
         branchState = seed % 128;
         if (seed % 2 != 0) {
            try {
               int length = ((Object[]) null).length;
               return result;
            } catch (Throwable e) {
               throw e;
            }
         }
         return result;
      }
      if ((current instanceof Double ? 1 : 0) != 1) {
         if (current instanceof String) {
            return !TextUtils.isEmpty((String) current);
         }
         return true;
      }
      return (((Double) current).doubleValue() != 0.0 ? 93 : 36) != 36;
   }

   public final Number asNumber() {
      int step = branchSeed + 85;
      int next = step % 128;
      branchState = next;
      integerCase: {
         if (step % 2 != 0) {
            boolean isInteger = this.value instanceof Integer;
            int zero = 0;
            int notInteger;
            try {
               int trap = 34 / 0;
               notInteger = !isInteger ? 1 : zero;
            } catch (Throwable e) {
               throw e;
            }
            if (notInteger == 1) {
               break integerCase;
            }
         } else if (!(this.value instanceof Integer)) {
            break integerCase;
         }
         next += 21;
         branchSeed = next % 128;
         Integer integer;
         if (next % 2 == 0) {
            integer = (Integer) this.value;
            try {
               int length = ((Object[]) null).length;
            } catch (Throwable e) {
               throw e;
            }
         } else {
            integer = (Integer) this.value;
         }
         return integer;
      }
      Object current = this.value;
      if ((current instanceof Long ? 37 : 40) != 37) {
         if (current instanceof Double) {
            return (Double) current;
         }
         return null;
      }
      return (Long) current;
   }

   public final boolean isFlag() {
      int seed = branchSeed;
      int step = seed + 65;
      branchState = step % 128;
      int parity = step % 2;
      int one = 1;
      boolean result;
      if ((parity != 0 ? 1 : 0) != 0) {
         result = this.flag;
         try {
            int length = ((Object[]) null).length;
         } catch (Throwable e) {
            throw e;
         }
      } else {
         result = this.flag;
      }

      seed += 57;
      branchState = seed % 128;
      if ((seed % 2 != 0 ? 0 : one) != 0) {
         return result;
      }
      try {
         int length = ((Object[]) null).length;
         return result;
      } catch (Throwable e) {
         throw e;
      }
   }

   public final ValueWrapper setFlag(boolean flag) {
      int step = branchSeed + 55;
      branchState = step % 128;
      if ((step % 2 != 0 ? 64 : 29) != 29) {
         this.flag = flag;
         try {
            int length = ((Object[]) null).length;
         } catch (Throwable e) {
            throw e;
         }
      } else {
         this.flag = flag;
      }

      return this;
   }

   public final boolean isSealed() {
      int step = branchState + 117;
      branchSeed = step % 128;
      boolean result;
      if ((step % 2 == 0 ? 0 : 1) != 1) {
         result = this.sealed;
         try {
            ((ValueWrapper) null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      } else {
         result = this.sealed;
      }

      int next = branchSeed + 35;
      branchState = next % 128;
      if ((next % 2 != 0 ? 1 : 0) != 1) {
         return result;
      }
      try {
         int trap = 75 / 0;
         return result;
      } catch (Throwable e) {
         throw e;
      }
   }

   public final ValueWrapper seal() {
      int seed = branchSeed;
      int step = seed + 9;
      branchState = step % 128;
      this.sealed = true;
      int next = seed + 95;
      branchState = next % 128;
      if ((next % 2 != 0 ? 21 : 79) != 79) {
         try {
            ((ValueWrapper) null).superHashCode();
            return this;
         } catch (Throwable e) {
            throw e;
         }
      }

      return this;
   }

   public final boolean isLocked() {
      int seed = branchSeed;
      int step = seed + 45;
      branchState = step % 128;
      boolean result = this.locked;
      int next = seed + 99;
      branchState = next % 128;
      if ((next % 2 != 0 ? 1 : 0) != 0) {
         try {
            int trap = 86 / 0;
            return result;
         } catch (Throwable e) {
            throw e;
         }
      }

      return result;
   }

   public final ValueWrapper lock() {
      int step = branchState + 49;
      branchSeed = step % 128;
      this.locked = true;
      return this;
   }

   @Override
   public final String toString() {
      boolean isString = this.value instanceof String;
      int one = 1;
      if (isString) {
         String text = new StringBuilder()
               .append(decode((byte) (68 - ImageFormat.getBitsPerPixel(0)), "", 1 - KeyEvent.getDeadChar(0, 0))
               .intern()).append(this.value)
               .append(decode((byte) (69 - View.MeasureSpec.getMode(0)), "", -TextUtils.lastIndexOf("", '0', 0))
               .intern()).toString();
         int step = branchState + 29;
         branchSeed = step % 128;
         if ((step % 2 == 0 ? 83 : 1) != 1) {
            try {
               int length = ((Object[]) null).length;
               return text;
            } catch (Throwable e) {
               throw e;
            }
         }
         return text;
      }
      String text = new StringBuilder().append(this.value).toString();
      int step = branchSeed + 77;
      branchState = step % 128;
      if ((step % 2 == 0 ? 0 : one) != 0) {
         try {
            int length = ((Object[]) null).length;
            return text;
         } catch (Throwable e) {
            throw e;
         }
      }
      return text;
   }

   // Decodes a string stored as character pairs over a square substitution table.
   private static String decode(byte shift, String s, int length) {
      char[] input = s != null ? s.toCharArray() : null;
      String decoded;
      synchronized (PairDecodeState.lock) {
         char[] table = cipherTable;
         char width = cipherWidth;
         char[] output = new char[length = Math.min(length, input.length)];
         if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
         }
         if (length > 1) {
            PairDecodeState.index = 0;
            while (PairDecodeState.index < length) {
               PairDecodeState.first = input[PairDecodeState.index];
               PairDecodeState.second = input[PairDecodeState.index + 1];
               if (PairDecodeState.first == PairDecodeState.second) {
                  output[PairDecodeState.index] = (char) (PairDecodeState.first - shift);
                  output[PairDecodeState.index + 1] = (char) (PairDecodeState.second - shift);
               } else {
                  PairDecodeState.firstRow = PairDecodeState.first / width;
                  PairDecodeState.firstColumn = PairDecodeState.first % width;
                  PairDecodeState.secondRow = PairDecodeState.second / width;
                  PairDecodeState.secondColumn = PairDecodeState.second % width;
                  if (PairDecodeState.firstColumn == PairDecodeState.secondColumn) {
                     PairDecodeState.firstRow = (PairDecodeState.firstRow + width - 1) % width;
                     PairDecodeState.secondRow = (PairDecodeState.secondRow + width - 1) % width;
                     int firstIndex = PairDecodeState.firstRow * width + PairDecodeState.firstColumn;
                     int secondIndex = PairDecodeState.secondRow * width + PairDecodeState.secondColumn;
                     output[PairDecodeState.index] = table[firstIndex];
                     output[PairDecodeState.index + 1] = table[secondIndex];
                  } else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
                     PairDecodeState.firstColumn = (PairDecodeState.firstColumn + width - 1) % width;
                     PairDecodeState.secondColumn = (PairDecodeState.secondColumn + width - 1) % width;
                     int firstIndex = PairDecodeState.firstRow * width + PairDecodeState.firstColumn;
                     int secondIndex = PairDecodeState.secondRow * width + PairDecodeState.secondColumn;
                     output[PairDecodeState.index] = table[firstIndex];
                     output[PairDecodeState.index + 1] = table[secondIndex];
                  } else {
                     int firstIndex = PairDecodeState.firstRow * width + PairDecodeState.secondColumn;
                     int secondIndex = PairDecodeState.secondRow * width + PairDecodeState.firstColumn;
                     output[PairDecodeState.index] = table[firstIndex];
                     output[PairDecodeState.index + 1] = table[secondIndex];
                  }
               }
               PairDecodeState.index += 2;
            }
         }
         decoded = new String(output);
      }
      return decoded;
   }
}
