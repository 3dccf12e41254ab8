package Softhouse;

import CyroDor.CyroDor_2;

import java.io.File;
import javax.imageio.ImageIO;

/**
 * Checks run at the start: the software house's logos must be present and readable as images.
 */
public class SofthouseFuncoes {

    public static boolean verificaLogoSofthouse() {
        return carregaImagem(CyroDor_2.getLogoSoftHouse());
    }

    public static boolean verificaLogoSofthouseBrasao() {
        return carregaImagem(CyroDor_2.getLogoSoftHouseBrasao());
    }

    /**
     * Any failure gives false, including a null path (new File throws) and a file that ImageIO
     * cannot decode.
     */
    private static boolean carregaImagem(String caminho) {
        try {
            File arquivo = new File(caminho);
            return arquivo.isFile() && ImageIO.read(arquivo) != null;
        } catch (Exception ex) {
            return false;
        }
    }
}
