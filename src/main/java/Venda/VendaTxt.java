/*
 * Saves the items of a sale in progress to venda.txt and reads them back, so a sale can be
 * restored later, for example after the program restarts. The file path is relative, so it
 * resolves against the working directory. Each VendaDet becomes one pipe-separated line of 20
 * fields. The index order in restaurarVendaTxt must match the order the fields are appended in
 * salvarVendaTxt. The existence check and delete let callers decide whether a saved sale is
 * pending and clear it afterwards.
 */
package Venda;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;

public class VendaTxt {

    private static final String FILE_PATH = "venda.txt";

    public static void salvarVendaTxt(ArrayList<VendaDet> listaVendaDet) throws Exception {
        // Passing false to FileWriter truncates the file, so each save replaces the whole saved
        // list and does not append to it; an empty list leaves an empty file.
        try (PrintWriter writer = new PrintWriter(new FileWriter(FILE_PATH, false))) {
            for (VendaDet vd : listaVendaDet) {
                StringBuilder string = new StringBuilder();
                string.append(vd.getId_produto()).append("|");
                string.append(vd.getId_lote()).append("|");
                string.append(vd.getId_usuario()).append("|");
                string.append(vd.getId_localestoque()).append("|");
                string.append(vd.getItem()).append("|");
                string.append(vd.getPreco()).append("|");
                string.append(vd.getPreco_custo()).append("|");
                string.append(vd.getValor_cmv()).append("|");
                string.append(vd.getQuantidade()).append("|");
                string.append(vd.getQuantidade_embalagem()).append("|");
                string.append(vd.getTotal()).append("|");
                string.append(vd.getDesc_forma()).append("|");
                string.append(vd.getDesconto()).append("|");
                string.append(vd.getValor_desconto()).append("|");
                string.append(vd.getAcre_forma()).append("|");
                string.append(vd.getAcrescimo()).append("|");
                string.append(vd.getValor_acrescimo()).append("|");
                string.append(vd.getSub_total()).append("|");
                string.append(vd.getStatus()).append("|");
                string.append(vd.getTipo_preco()).append("|");
                // Each line ends with a "|", so splitting it gives 21 elements, and the last one,
                // which is empty, is never read.
                writer.println(string);
            }
        }
    }

    public static ArrayList<VendaDet> restaurarVendaTxt() throws Exception {
        ArrayList<VendaDet> listaVendaDet = new ArrayList<>();
        File file = new File(FILE_PATH);

        // When no saved sale exists, an empty list is returned rather than an error.
        if (!file.exists()) {
            return listaVendaDet;
        }

        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // keep trailing empty fields so empty text values still map to their index
                String[] data = line.split("\\|", -1);
                VendaDet vd = new VendaDet();

                // A malformed or short line throws NumberFormatException or
                // ArrayIndexOutOfBoundsException, which stops the whole restore and reaches the
                // caller. No partial list is returned.
                vd.setId_produto(Integer.parseInt(data[0]));
                vd.setId_lote(Integer.parseInt(data[1]));
                vd.setId_usuario(Integer.parseInt(data[2]));
                vd.setId_localestoque(Integer.parseInt(data[3]));
                vd.setItem(data[4]);
                vd.setPreco(Double.parseDouble(data[5]));
                vd.setPreco_custo(Double.parseDouble(data[6]));
                vd.setValor_cmv(Double.parseDouble(data[7]));
                vd.setQuantidade(Double.parseDouble(data[8]));
                vd.setQuantidade_embalagem(Double.parseDouble(data[9]));
                vd.setTotal(Double.parseDouble(data[10]));
                vd.setDesc_forma(data[11]);
                vd.setDesconto(Double.parseDouble(data[12]));
                vd.setValor_desconto(Double.parseDouble(data[13]));
                vd.setAcre_forma(data[14]);
                vd.setAcrescimo(Double.parseDouble(data[15]));
                vd.setValor_acrescimo(Double.parseDouble(data[16]));
                vd.setSub_total(Double.parseDouble(data[17]));
                vd.setStatus(data[18]);
                vd.setTipo_preco(data[19]);

                listaVendaDet.add(vd);
            }
        }

        return listaVendaDet;
    }

    public static boolean isExisteVendaTxt() {
        File file = new File(FILE_PATH);
        return file.exists();
    }

    /**
     * Returns true only when the file existed and was deleted. A missing file and a failed delete
     * both return false.
     */
    public static boolean detelaVendaTxt() {
        File file = new File(FILE_PATH);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }
}
