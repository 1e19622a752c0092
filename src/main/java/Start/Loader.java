package Start;

import com.badlogic.gdx.files.FileHandle;

public class Loader {
    /**
     * Maps an asset file name to the file handle to open.
     */
    public interface FileHandleResolver {
        public FileHandle resolve (String fileName);
    }
}
