/*
 * Turns a response's result list into an AdResult and keeps only empty or cached results: process
 * passes the list to filterResult, which has the shared ResponseHandler build the result and
 * returns it if it is an EmptyResult or a CachedResult. Any other result is logged through the
 * handler behind a prefix that decode rebuilds from the static character table. The static
 * counters branchState and branchSeed are stepped on each call and kept in 0 to 127.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.Arrays;
import java.util.List;

final class EmptyOrCachedProcessor implements ResponseHandler.ResponseProcessor {
   private ResponseHandler handler;
   private static char[] cipherChars = new char[]{};
   private static int branchState;
   private static int branchSeed = 1;

   EmptyOrCachedProcessor(ResponseHandler handler) {
      this.handler = handler;
   }

   // Returns empty and cached results; anything else is logged and dropped.
   private AdResult filterResult(List<ResultItem> list) {
      // Steps the shared counter, reduced modulo 128; with branchState at 0, step is 93 and
      // branchSeed becomes 93.
      int step = branchState + 93;
      branchSeed = step % 128;
      AdResult result = ResponseHandler.access$30200(this.handler, list);
      // The first test holds exactly when the result is an EmptyResult, so both empty and cached
      // results come back unchanged.
      if ((!(result instanceof EmptyResult) ? 2 : 71) != 2 || result instanceof CachedResult) {
         return result;
      }

      ResponseHandler.access$30300(this.handler,
            new StringBuilder()
            .append(decode(true, new int[]{},
            "")
            .intern()).append(result).toString());
      int next = branchSeed + 1;
      branchState = next % 128;
      if ((next % 2 != 0 ? 0 : 1) != 1) {
         try {
            ((EmptyOrCachedProcessor) null).superHashCode();
            return null;
         } catch (Throwable e) {
            throw e;
         }
      }
      return null;
   }

   /**
    * Erasure makes the cast to T unchecked, so the throwable, checked or not, is thrown as it is;
    * the RuntimeException return type only lets callers write throw rethrowUnchecked(...) so the
    * compiler sees the method end there.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public final Object process(List list) {
      int step = branchSeed + 27;
      branchState = step % 128;
      int parity = step % 2;
      int zero = 0;
      int trapped = parity != 0 ? 1 : 0;
      AdResult result = this.filterResult(list);
      if (trapped != 0) {
         try {
            int length = ((Object[]) null).length;
         } catch (Throwable e) {
            throw e;
         }
      }

      int next = branchState + 11;
      branchSeed = next % 128;
      if ((next % 2 == 0 ? 1 : zero) != 1) {
         return result;
      }
      try {
         int length = ((Object[]) null).length;
         return result;
      } catch (Throwable e) {
         throw e;
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }

   // Decodes a string from the character table using bit flags, rotation, reversal and a shift.
   private static String decode(boolean reverse, int[] params, String s) {
      try {
         // The string's bytes act as one flag per output position, so when it is given it must
         // hold at least length bytes.
         byte[] bits = s != null ? s.getBytes("ISO-8859-1") : null;
         String decoded;
         synchronized (BitDecodeState.lock) {
            // Pads the parameters with zeros up to four, read as offset, length, delta and
            // rotation; offset plus length must lie within cipherChars, and the lock guards the
            // static loop index in BitDecodeState.
            params = Arrays.copyOf(params, Math.max(params.length, 4));
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] source = cipherChars;
            char[] output = new char[length];
            System.arraycopy(source, offset, output, 0, length);
            if (bits != null) {
               char[] unpacked = new char[length];
               BitDecodeState.index = 0;
               char previous = '\0';
               while (BitDecodeState.index < length) {
                  if (bits[BitDecodeState.index] == 1) {
                     // Each char becomes twice its table value plus its flag minus the previous
                     // decoded char; with value 5, flag 1 and previous 3 this gives 10 + 1 - 3 =
                     // 8.
                     unpacked[BitDecodeState.index] = (char) ((output[BitDecodeState.index] << 1) + 1 - previous);
                  } else {
                     unpacked[BitDecodeState.index] = (char) ((output[BitDecodeState.index] << 1) - previous);
                  }
                  previous = unpacked[BitDecodeState.index];
                  BitDecodeState.index++;
               }
               output = unpacked;
            }
            if (rotation > 0) {
               char[] copy = new char[length];
               System.arraycopy(output, 0, copy, 0, length);
               // Rotates left by rotation, which must not exceed length: for abcde and rotation 2,
               // cde moves to the front and ab to the end, giving cdeab.
               int split = length - rotation;
               System.arraycopy(copy, 0, output, split, rotation);
               System.arraycopy(copy, rotation, output, 0, split);
            }
            if (reverse) {
               char[] reversed = new char[length];
               BitDecodeState.index = 0;
               while (BitDecodeState.index < length) {
                  reversed[BitDecodeState.index] = output[length - BitDecodeState.index - 1];
                  BitDecodeState.index++;
               }
               output = reversed;
            }
            // Lowers every char by delta, in char arithmetic that wraps modulo 65536.
            if (delta > 0) {
               BitDecodeState.index = 0;
               while (BitDecodeState.index < length) {
                  output[BitDecodeState.index] = (char) (output[BitDecodeState.index] - params[2]);
                  BitDecodeState.index++;
               }
            }
            decoded = new String(output);
         }
         return decoded;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }
}
