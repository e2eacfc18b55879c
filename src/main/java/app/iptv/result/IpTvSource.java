package app.iptv.result;

import java.util.Set;

import p8.r4_2;

import entity.FileList;

/**
 * Holds a playlist file together with the set of categories it carries.
 */
public final class IpTvSource {
   public FileList ipTvFile;
   public Set<String> categories;

   public IpTvSource(FileList ipTvFile, Set<String> categories) {
      r4_2.k(ipTvFile, "ipTvFile");
      this.ipTvFile = ipTvFile;
      this.categories = categories;
   }
}
