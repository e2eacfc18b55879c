/*
 * Pairs a FileList with an optional set of category names; both fields stay mutable after
 * construction.
 */
package app.iptv.result;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import entity.FileList;

public final class IpTvSource {
   public FileList ipTvFile;
   public Set<String> categories;

   public IpTvSource(FileList ipTvFile, Set<String> categories) {
      // Only the file is checked; categories may be null.
      Intrinsics.checkNotNullParameter(ipTvFile, "ipTvFile");
      this.ipTvFile = ipTvFile;
      this.categories = categories;
   }
}
