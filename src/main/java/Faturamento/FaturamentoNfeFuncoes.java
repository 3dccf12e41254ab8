/*
 * Helpers around an NF-e: mapping the consumidor-final indicators to display codes, opening a
 * DANFE preview filled from the stored XML, and printing every declared field of an Nfe_2 or of
 * each NfeDet to standard output via reflection. The methods share no state. gerarDanfe needs the
 * rel folder under the working directory and an nfe whose xml carries the nfeProc root.
 */
package Faturamento;

import Nfe.NfeDet;
import Nfe.Nfe_2;

import CyroDor.CyroDor_2;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.view.JasperViewer;

public class FaturamentoNfeFuncoes {

    /**
     * Results come in two forms: bare "1"/"0" or labelled "1-Sim"/"0-Nao"; indFinal "1" gives
     * "1-Sim" while "0-Nao" gives "0". Any other indFinal, null included, gives an empty string,
     * but a null indIEDest throws NullPointerException.
     */
    public String getConsumidorFinal(String idDest, String indIEDest, String indFinal) {

        // Only indIEDest "9" together with idDest "1" yields "1" directly; otherwise the
        // later checks map indFinal.
        if (indIEDest.equals("9") && idDest.equals("1")) {
            return "1"; //Consumidor Final
        }

        if ("0-Nao".equals(indFinal)) {
            return "0"; //Nao
        } else if ("1".equals(indFinal)) {
            return "1-Sim";
        } else if ("0".equals(indFinal)) {
            return "0-Nao";
        }
        return "";
    }

    public void gerarDanfe(Nfe_2 nfe) throws Exception {

        HashMap mapa = new HashMap();
        mapa.put("Logo", CyroDor_2.getLogo().getImage());
        // Gives the report the rel folder path under the working directory, ending in a slash.
        mapa.put("url_sub", System.getProperty("user.dir") + "/rel/");
        mapa.put("situacao", nfe.getSituacao());

        // Each /nfeProc/NFe/infNFe/det node becomes one report row, so an XML without the nfeProc
        // wrapper fills the report with no rows.
        JRXmlDataSource xml = new JRXmlDataSource(new ByteArrayInputStream(nfe.getXml().getBytes("ISO-8859-1")), "/nfeProc/NFe/infNFe/det");
        JasperPrint jp = JasperFillManager.fillReport("./rel/" + "danfeR.jasper", mapa, xml);

        // Passing false keeps closing the viewer window from exiting the application.
        JasperViewer jv = new JasperViewer(jp, false);
        jv.setTitle("LC DANFE - Visualizador de documento fiscal eletrônica");
        jv.setSize(1050, 500);
        jv.setVisible(true);

    }

    /**
     * Reads the fields Nfe_2 declares itself, private ones included but not inherited ones; an
     * unreadable field prints a placeholder instead of stopping the loop.
     */
    public static void logDadosNFe(Nfe_2 nfe) {
        System.out.println("--------- Log da Nfe -----------");
        Field[] fields = Nfe_2.class.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true); // Permite o acesso a campos privados
            try {
                Object value = field.get(nfe);
                System.out.printf("%s: %s%n", field.getName(), value);
            } catch (IllegalAccessException e) {
                System.out.printf("%s: [não foi possível acessar]%n", field.getName());
            }
        }
    }

    /**
     * A null list prints a notice and returns; each item's fields print indented, with no
     * separator between items.
     */
    public static void logDadosNfeDet(ArrayList<NfeDet> listaNfeDet) {
        if (listaNfeDet == null) {
            System.out.println("Lista está nula.");
            return;
        }
        System.out.println("------------ Dados NfeDet  ------------");
        Field[] fields = NfeDet.class.getDeclaredFields();
        for (NfeDet nfeDet : listaNfeDet) {
            for (Field field : fields) {
                field.setAccessible(true); // Permite o acesso a campos privados
                try {
                    Object value = field.get(nfeDet);
                    System.out.printf("    %s: %s%n", field.getName(), value);
                } catch (IllegalAccessException e) {
                    System.out.printf("    %s: [não foi possível acessar]%n", field.getName());
                }
            }
        }
    }    
}
