package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class CachedOrErrorProcessor implements ResponseHandler.ResponseProcessor {
   private ResponseHandler handler;
   private static char cipherWidth = '\u0004';
   private static char[] cipherTable = new char[]{};
   private static int branchState;
   private static int branchSeed = 1;

   CachedOrErrorProcessor(ResponseHandler handler) {
      this.handler = handler;
   }

   private int superHashCode() {
      return super.hashCode();
   }

   // Returns cached and error results; anything else is logged and dropped.
   private AdResult filterResult(List<ResultItem> list) {
      int step = branchSeed + 39;
      branchState = step % 128;
      AdResult result;
      if ((step % 2 != 0 ? 19 : 58) != 19) {
         result = this.handler.evaluate(list);
         if ((!(result instanceof CachedResult) ? 0 : 1) != 0) {
            return result;
         }
      } else {
         result = this.handler.evaluate(list);
         boolean cached = result instanceof CachedResult;
         try {
            int trap = 47 / 0;
         } catch (Throwable e) {
            throw e;
         }
         if (cached) {
            return result;
         }
      }

      int next = branchState + 65;
      branchSeed = next % 128;
      if ((result instanceof ErrorResult ? 0 : 1) == 1) {
         ResponseHandler.access$30300(this.handler,
               new StringBuilder()
               .append(decode((byte) ((ViewConfiguration.getTouchSlop() >> 8) + 22),
               "",
               31 - View.resolveSize(0, 0)).intern()).append(result).toString());
         result = null;
      }
      return result;
   }

   @Override
   public final Object process(List list) {
      int step = branchSeed + 125;
      branchState = step % 128;
      int marker = step % 2 != 0 ? 74 : 15;
      AdResult result = this.filterResult(list);
      if (marker == 74) {
         try {
            ((CachedOrErrorProcessor) null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      }

      return result;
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
