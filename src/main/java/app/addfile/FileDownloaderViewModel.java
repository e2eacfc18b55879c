/*
 * Empty view model whose scope hosts the download coroutine LiveData.
 */
package app.addfile;

import androidx.lifecycle.ViewModel;

public final class FileDownloaderViewModel extends ViewModel {

}
