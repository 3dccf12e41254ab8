/*
 * Static helpers for an exchange with an external process: checking for FP_REQ.txt and FP_ENV.txt
 * in a folder set by lc.fpop.pasta, checking whether a process named Autorizador_Farmacia runs,
 * and producing the next request code from the fpop table. codUltimaTransacao is a single static
 * value shared by every caller in the JVM.
 */
package ObteZo;

import Conecxao.GenericDAO;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FPopFuncoes {

    private static String codUltimaTransacao;

    public static String getCodUltimaTransacao() {
        return codUltimaTransacao;
    }

    public static void setCodUltimaTransacao(String codUltimaTransacao) {
        FPopFuncoes.codUltimaTransacao = codUltimaTransacao;
    }

    /**
     * Reports only whether the request file exists in the exchange folder (the setting
     * lc.fpop.pasta, C:\FPopular\ by default); its content is not read.
     */
    public static boolean existeFP_REQ() {

        // The file name is appended directly, so a configured folder must end with a separator or
        // the path runs into the folder name.
        File arquivoREQ = new File(System.getProperty("lc.fpop.pasta", "C:\\FPopular\\") + "FP_REQ.txt");

        if (arquivoREQ.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same presence check as existeFP_REQ, for FP_ENV.txt in the same folder.
     */
    public static boolean existeFP_ENV() {

        File arquivoENV = new File(System.getProperty("lc.fpop.pasta", "C:\\FPopular\\") + "FP_ENV.txt");

        if (arquivoENV.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs the Windows tasklist program and scans its output; any failure, including a system
     * where that path does not exist, is logged and gives false.
     */
    public static boolean isBitShopAutorizador() {

        try {
            boolean ret = false;
            String linha = "";
            String command = "c:\\windows\\system32\\tasklist.exe";
            Process child = Runtime.getRuntime().exec(command);
            InputStream in = child.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            ArrayList<String> saida = new ArrayList<String>();

            while ((linha = reader.readLine()) != null) {
                // Only the text before the first space is kept, so an image name containing spaces
                // is cut short and a line starting with a space yields an empty token.
                String[] str = linha.split(" ");
                saida.add(str[0]);
            }

            for (String s : saida) {
                // contains rather than equals, so any image name that includes the text matches,
                // such as one ending in .exe.
                if (s.contains("Autorizador_Farmacia")) {
                    ret = true;
                }
            }

            saida.clear();
            reader.close();
            in.close();

            return ret;

        } catch (Exception ex) {
            Logger.getLogger(FPopFuncoes.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /**
     * Takes the codigo_solicitacao of the highest-id fpop row and adds one: a last code of 41
     * gives 42. Rows are ordered by id, not by code, so the newest row decides even after a wrap.
     */
    public static int gerarCodigoSolicitacao() {

        // Valor de 1 até 999998
        int ret = 0;

        try {
            GenericDAO genericDAO = new GenericDAO();
            PreparedStatement stmt = genericDAO.getConnection().prepareStatement("SELECT * FROM fpop f order by id desc limit  0,1;");
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                ret = rs.getInt("codigo_solicitacao");
                ret++;
            }

            // Wraps at the top: a last code of 999998 becomes 999999 and is replaced by 1, and an
            // empty table also gives 1.
            if (ret == 999999 || ret == 0) {
                ret = 1;
            }

            rs.close();
            stmt.close();

        } catch (Exception ex) {
            // After an exception ret keeps its value so far, which is 0 when the failure comes
            // before the wrap check.
            Logger.getLogger(FPopFuncoes.class.getName()).log(Level.SEVERE, null, ex);
        }
        return ret;
    }
}
