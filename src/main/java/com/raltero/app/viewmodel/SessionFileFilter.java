/*
 * File filter that accepts a file when HomeViewModel$deleteSession$1.isSessionFile returns true
 * for that file and the stored path.
 */
package com.raltero.app.viewmodel;

import java.io.File;
import java.io.FileFilter;

public final class SessionFileFilter implements FileFilter {
   public final String path;

   public SessionFileFilter(String path) {
      this.path = path;
   }

   @Override
   public final boolean accept(final File file) {
      // The stored path is passed to isSessionFile on every call, so one filter instance can be
      // reused across a directory listing.
      return HomeViewModel$deleteSession$1.isSessionFile(file, this.path);
   }
}
