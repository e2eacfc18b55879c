/*
 * Represents an outcome as one of four nested subclasses: Success carries non-null data, Error
 * carries a non-null exception, IdError has no payload, and Loading carries an optional message
 * and a progress value. Each subclass defines equality and hashing on its own fields, so two
 * results of the same kind with equal payloads compare equal.
 */
package app.iptv.result;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {
   @Override
   public String toString() {
      StringBuilder builder;
      Object value;
      if (this instanceof Success) {
         builder = new StringBuilder("Success[data=");
         value = ((Success)this).data;
      } else {
         if (this instanceof Error) {
            builder = new StringBuilder("Error[exception=");
            value = ((Error)this).exception;
            return builder.append(value).append(']').toString();
         }

         if (this instanceof IdError) {
            return Intrinsics.stringPlus("Error id =", 0);
         }

         if (!(this instanceof Loading)) {
            throw new NoWhenBranchMatchedException();
         }

         builder = new StringBuilder("Loading[message =");
         builder.append(((Loading)this).message).append(", progress =").append(((Loading)this).progress);
         return builder.append(']').toString();
      }

      builder.append(value);
      return builder.append(']').toString();
   }

   public static final class Error<T> extends Result<T> {
      public final Exception exception;

      public Error(Exception exception) {
         // Rejecting a null exception here lets hashCode call exception.hashCode without a null
         // check.
         Intrinsics.checkNotNullParameter(exception, "exception");
         this.exception = exception;
      }

      @Override
      public final String toString() {
         return "Error(exception=" + this.exception + ')';
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Error)) {
            return false;
         } else {
            Error error = (Error)other;
            return Intrinsics.areEqual(this.exception, error.exception);
         }
      }

      @Override
      public final int hashCode() {
         return this.exception.hashCode();
      }
   }

   /**
    * All IdError instances are equal to each other and share hash 0.
    */
   public static final class IdError extends Result {
      @Override
      public final String toString() {
         return "ResError(exception=0)";
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return other instanceof IdError;
         }
      }

      @Override
      public final int hashCode() {
         return 0;
      }
   }

   public static final class Loading<T> extends Result<T> {
      public final String message;
      /**
       * Starts at -1 from the constructor and may be changed later; it takes part in equals and
       * hashCode, so changing it changes both results.
       */
      public int progress;

      public Loading(String message) {
         this.message = message;
         this.progress = -1;
      }

      @Override
      public final String toString() {
         return "Loading(message=" + this.message + ", progress=" + this.progress + ')';
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Loading)) {
            return false;
         } else {
            Loading loading = (Loading)other;
            if (!Intrinsics.areEqual(this.message, loading.message)) {
               return false;
            } else {
               return this.progress == loading.progress;
            }
         }
      }

      @Override
      public final int hashCode() {
         // A null message hashes as 0.
         int hash = this.message == null ? 0 : this.message.hashCode();
         // Combines message hash and progress with multiplier 31; for message "a" (hash 97) and
         // progress -1 this gives 97 * 31 - 1 = 3006.
         return hash * 31 + this.progress;
      }
   }

   public static final class Success<T> extends Result<T> {
      public final T data;

      public Success(T data) {
         // Null data is rejected, so equals and hashCode can use data directly.
         Intrinsics.checkNotNullParameter(data, "data");
         this.data = data;
      }

      @Override
      public final String toString() {
         return "Success(data=" + this.data + ')';
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Success)) {
            return false;
         } else {
            Success success = (Success)other;
            return Intrinsics.areEqual(this.data, success.data);
         }
      }

      @Override
      public final int hashCode() {
         return this.data.hashCode();
      }
   }
}
