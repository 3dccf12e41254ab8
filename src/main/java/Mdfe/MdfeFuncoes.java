/*
 * Converts MDF-e field values between a coded form and a display label in both directions, builds
 * the MDFeArq folder tree, and turns doubles into bounded integer strings. Each lookup compares
 * the argument by exact string equality, testing codes before labels, and returns the counterpart.
 * An unmatched value gives "", except getCodUF, which gives null. Every known pair appears in both
 * directions, so applying a lookup twice to a known value returns the original. No state is kept
 * and every member is static.
 */
package Mdfe;

import java.io.File;

public class MdfeFuncoes {
       
    /**
     * "1" gives "Normal" and "Normal" gives "1", so tpEmis(tpEmis(x)) equals x for all four known
     * values. Matching is case- and accent-sensitive, so "normal", or "Contingencia" without the
     * accent, returns "". A null argument throws NullPointerException at the first equals call.
     */
    public static String tpEmis(String tpEmis) {
        if (tpEmis.equals("1")) {
            return "Normal";
        } else if (tpEmis.equals("2")) {
            return "Contingência";
        }else if (tpEmis.equals("Normal")) {
            return "1";
        } else if (tpEmis.equals("Contingência")) {
            return "2";
        }
        return "";
    }    
    
    /**
     * This uses the same two-way scheme as tpEmis for codes "0" and "1". Labels must match
     * exactly, including the accented "à".
     */
    public static String indPag(String indPag) {
        if (indPag.equals("0")) {
            return "Pagamento à Vista";
        } else if (indPag.equals("1")) {
            return "Pagamento à Prazo";
        }else if (indPag.equals("Pagamento à Vista")) {
            return "0";
        } else if (indPag.equals("Pagamento à Prazo")) {
            return "1";
        }
        return "";
    }    
    
    /**
     * The labels for "1" and "2" are built by concatenation, and each reverse branch uses the
     * identical concatenation. A label returned here therefore converts back to its own code,
     * while text spelled any other way returns "".
     */
    public static String tpAntecip(String tpAntecip) {
        if (tpAntecip.equals("0")) {
            return "Não permite antecipar";
        } else if (tpAntecip.equals("1")) {
            return "Permite antecipar as" + "parcelas";
        } else if (tpAntecip.equals("2")) {
            return "Permite antecipar as "+"parcelas mediante confirmação";
        }else if (tpAntecip.equals("Não permite antecipar")) {
            return "0";
        } else if (tpAntecip.equals("Permite antecipar as" + "parcelas")) {
            return "1";
        } else if (tpAntecip.equals("Permite antecipar as "+"parcelas mediante confirmação")) {
            return "2";
        }
        return "";
    }        

    /**
     * Codes are two-digit strings with a leading zero, plus "99", so "4" or "004" returns "". The
     * two joined labels are compared against the same joined literals, which keeps the round trip
     * intact.
     */
    public static String tpComp(String tpComp) {
        if (tpComp.equals("01")) {
            return "Vale Pedágio";
        } else if (tpComp.equals("02")) {
            return "Impostos, taxas e"+ 
                    "contribuições";
        } else if (tpComp.equals("03")) {
            return "Despesas (bancárias," +
                    "meios de pagamento, outras)";
        } else if (tpComp.equals("04")) {
            return "Frete";
        } else if (tpComp.equals("99")) {
            return "Outros";
        }else if (tpComp.equals("Vale Pedágio")) {
            return "01";
        } else if (tpComp.equals("Impostos, taxas e"+ 
                 "contribuições")) {
            return "02";
        } else if (tpComp.equals("Despesas (bancárias," +
                    "meios de pagamento, outras)")) {
            return "03";
        } else if (tpComp.equals("Frete")) {
            return "04";
        } else if (tpComp.equals("Outros")) {
            return "99";
        } 
        return "";
    }     
    
    /**
     * There is a single pair, "0" and "SIM". Any other input, such as "1", returns "", the same
     * result as for an unknown value.
     */
    public static String indAntecipaAdiant(String indAntecipaAdiant){
        if (indAntecipaAdiant.equals("0")) {
            return "SIM";
        } else if (indAntecipaAdiant.equals("SIM")) {
            return "0";     
        } 
        return "";
    }
    
    /**
     * This has the same single pair as indAntecipaAdiant, "0" and "SIM"; everything else maps to
     * "".
     */
    public static String indAltoDesemp(String indAltoDesemp) {
        if (indAltoDesemp.equals("0")) {
            return "SIM";
        } else if (indAltoDesemp.equals("SIM")) {
            return "0";     
        }
        return "";
    }
    
    /**
     * The label for "3" begins with the full text of the label for "1". Because equals compares
     * whole strings, each label still resolves to its own code.
     */
    public static String tpEmitente(String tpEmit) {
        if (tpEmit.equals("1")) {
            return "Prestador de serviço de transporte";
        } else if (tpEmit.equals("2")){
            return "Transportador de Carga Própria";
        }else if (tpEmit.equals("3")) {
            return "Prestador de serviço de transporte que emitirá CT-e Globalizado";
        }else if (tpEmit.equals("Prestador de serviço de transporte")) {
            return "1";
        } else if (tpEmit.equals("Transportador de Carga Própria")){
            return "2";
        }else if (tpEmit.equals("Prestador de serviço de transporte que emitirá CT-e Globalizado")) {
            return "3";
        }
        return "";
    }        
    
    /**
     * There are two codes, "1" and "2". The label for "2" is joined from two literals and matched
     * against the same joined text on the way back.
     */
    public static String tpRespSeguro(String tpRespSeguro) {
        if (tpRespSeguro.equals("1")) {
            return "Emitente do MDF-e";
        } else if (tpRespSeguro.equals("2")){
            return "Responsável pela contratação "+
                    "do serviço de transporte (contratante)";
        } else if (tpRespSeguro.equals("Emitente do MDF-e")) {
            return "1";
        } else if (tpRespSeguro.equals("Responsável pela contratação "+
                    "do serviço de transporte (contratante)")){
            return "2";
        }
        return "";
    }    
    
    /**
     * This holds eleven codes, "01" to "11", with one label each. Adding a value needs both a
     * forward and a reverse branch, or the round trip breaks for that value.
     */
    public static String tpCarga(String tpCarga) {
        if (tpCarga.equals("01")) {
            return "Granel sólido";
        } else if (tpCarga.equals("02")){
            return "Granel líquido";
        } else if (tpCarga.equals("03")){
            return "Frigorificada";
        } else if (tpCarga.equals("04")){
            return "Conteinerizada";
        } else if (tpCarga.equals("05")){
            return "Carga Geral";
        } else if (tpCarga.equals("06")){
            return "Neogranel";
        } else if (tpCarga.equals("07")){
            return "Perigosa (granel sólido)";
        } else if (tpCarga.equals("08")){
            return "Perigosa (granel líquido)";
        } else if (tpCarga.equals("09")){
            return "Perigosa (carga frigorificada)";
        } else if (tpCarga.equals("10")){
            return "Perigosa (conteinerizada)";
        } else if (tpCarga.equals("11")){
            return "Perigosa (carga geral)";
        } else if (tpCarga.equals("Granel sólido")) {
            return "01";
        } else if (tpCarga.equals("Granel líquido")){
            return "02";
        } else if (tpCarga.equals("Frigorificada")){
            return "03";
        } else if (tpCarga.equals("Conteinerizada")){
            return "04";
        } else if (tpCarga.equals("Carga Geral")){
            return "05";
        } else if (tpCarga.equals("Neogranel")){
            return "06";
        } else if (tpCarga.equals("Perigosa (granel sólido)")){
            return "07";
        } else if (tpCarga.equals("Perigosa (granel líquido)")){
            return "08";
        } else if (tpCarga.equals("Perigosa (carga frigorificada)")){
            return "09";
        } else if (tpCarga.equals("Perigosa (conteinerizada)")){
            return "10";
        } else if (tpCarga.equals("Perigosa (carga geral)")){
            return "11";
        }
        return "";
    }    
    
    /**
     * Despite the parameter name tpEmis, this method has its own table, independent of tpEmis(),
     * with codes "00" to "05".
     */
    public static String tpCar(String tpEmis) {
        if (tpEmis.equals("00")) {
            return "Não Aplicável";
        } else if (tpEmis.equals("01")) {
            return "Aberta";
        } else if (tpEmis.equals("02")){
            return "Fechada/Baú";
        } else if (tpEmis.equals("03")){
            return "Granelera";
        } else if (tpEmis.equals("04")){
            return "Porta-contêiner";
        } else if (tpEmis.equals("05")){
            return "Sider";
        } else if (tpEmis.equals("Não Aplicável")) {
            return "00";
        } else if (tpEmis.equals("Aberta")){
            return "01";
        } else if (tpEmis.equals("Fechada/Baú")){
            return "02";
        } else if (tpEmis.equals("Granelera")){
            return "03";
        } else if (tpEmis.equals("Porta-contêiner")){
            return "04";
        } else if (tpEmis.equals("Sider")){
            return "05";
        }
        return "";
    }    
    
    /**
     * Here "Outros" maps to "06", while tpComp maps the same label to "99". The result therefore
     * depends on which method is called for the field.
     */
    public static String tpRod(String tpRod) {
        if (tpRod.equals("01")) {
            return "Truck";
        } else if (tpRod.equals("02")){
            return "Toco";
        } else if (tpRod.equals("03")){
            return "Cavalo Mecânico";
        } else if (tpRod.equals("04")){
            return "VAN";
        } else if (tpRod.equals("05")){
            return "Utilitário";
        } else if (tpRod.equals("06")){
            return "Outros";
        } else if (tpRod.equals("Truck")) {
            return "01";
        } else if (tpRod.equals("Toco")){
            return "02";
        } else if (tpRod.equals("Cavalo Mecânico")){
            return "03";
        } else if (tpRod.equals("VAN")){
            return "04";
        } else if (tpRod.equals("Utilitário")){
            return "05";
        } else if (tpRod.equals("Outros")){
            return "06";
        }
        return "";
    }    
    
    /**
     * Only "01" and "KG", and "02" and "TON", are paired. Lowercase "kg" returns "".
     */
    public static String cUnid(String cUnid) {
        if (cUnid.equals("01")) {
            return "KG";
        } else if (cUnid.equals("02")){
            return "TON";
        } else if (cUnid.equals("KG")) {
            return "01";
        } else if (cUnid.equals("TON")){
            return "02";
        } 
        return "";
    }    
    
    /**
     * Unlike indAntecipaAdiant and indAltoDesemp, the code paired with "SIM" is "1", not "0".
     */
    public static String indCarregaPosterior(String indCarregaPosterior) {
        if (indCarregaPosterior.equals("1")) {
            return "SIM";
        } else if (indCarregaPosterior.equals("SIM")){
            return "1";
        } 
        return "";
    }
    
    /**
     * The MDFeArq tree is built relative to the JVM working directory, so its location follows
     * where the program is started. mkdirs creates any missing parents, so each deepest path
     * creates its whole branch. The three checks are independent, and calling the method again
     * when every folder exists creates nothing.
     */
    public static void diretorios(){
        File mdfeArq= new File("MDFeArq");
        // Only MDFeArq itself is tested. If it already exists, none of its canceladas, encerradas,
        // envio or MdfeProc folders are created here.
        if(!mdfeArq.isDirectory()) {
            File canceladas_assinadas= new File("MDFeArq/canceladas/assinadas/");
            canceladas_assinadas.mkdirs();
            File canceladas_geradas= new File("MDFeArq/canceladas/geradas/");
            canceladas_geradas.mkdirs();
            File canceladas_retorno= new File("MDFeArq/canceladas/retorno/");
            canceladas_retorno.mkdirs();
            File encerradas_assinadas= new File("MDFeArq/encerradas/assinadas/");
            encerradas_assinadas.mkdirs();
            File encerradas_geradas= new File("MDFeArq/encerradas/geradas/");
            encerradas_geradas.mkdirs();
            File encerradas_retorno= new File("MDFeArq/encerradas/retorno/");
            encerradas_retorno.mkdirs();
            File envio_assinadas= new File("MDFeArq/envio/assinadas/");
            envio_assinadas.mkdirs();
            File envio_geradas= new File("MDFeArq/envio/geradas/");
            envio_geradas.mkdirs();
            File envio_retorno= new File("MDFeArq/envio/retorno/");
            envio_retorno.mkdirs();
            File MdfeProc= new File("MDFeArq/MdfeProc/");
            MdfeProc.mkdirs();
        }
        
        File condutor= new File("MDFeArq/condutor");
        // This is checked on its own, so the condutor folders are added even under an MDFeArq that
        // already exists.
        if(!condutor.isDirectory()) {
            File condutor_assinadas= new File ("MDFeArq/condutor/assinadas/");
            condutor_assinadas.mkdirs();
            File condutor_geradas= new File("MDFeArq/condutor/geradas/");
            condutor_geradas.mkdirs();
            File condutor_retorno= new File("MDFeArq/condutor/retorno/");
            condutor_retorno.mkdirs();
        }        
        
        File dfe= new File("MDFeArq/dfe");
        // Like condutor, dfe gets its folders whenever dfe itself is absent, regardless of the
        // first block.
        if(!dfe.isDirectory()) {
            File dfe_assinadas= new File ("MDFeArq/dfe/assinadas/");
            dfe_assinadas.mkdirs();
            File dfe_geradas= new File("MDFeArq/dfe/geradas/");
            dfe_geradas.mkdirs();
            File dfe_retorno= new File("MDFeArq/dfe/retorno/");
            dfe_retorno.mkdirs();
        }        
    }
    
    /**
     * This is a two-way table between 27 two-letter abbreviations and two-digit codes: "SP" gives
     * "35" and "35" gives "SP". The codes are not consecutive; 18 to 20, 30, 34, 36 to 40 and 44
     * to 49 are absent. An unknown or lowercase value returns null rather than "", so callers must
     * check for null.
     */
    public static String getCodUF(String UF) {
        if (UF.equals("RO")) {
            return "11";
        }else if (UF.equals("AC")) {
            return "12";
        }else if (UF.equals("AM")) {
            return "13";
        }else if (UF.equals("RR")) {
            return "14";
        }else if (UF.equals("PA")) {
            return "15";
        }else if (UF.equals("AP")) {
            return "16";
        }else if (UF.equals("TO")) {
            return "17";
        }else if (UF.equals("MA")) {
            return "21";
        }else if (UF.equals("PI")) {
            return "22";
        }else if (UF.equals("CE")) {
            return "23";
        }else if (UF.equals("RN")) {
            return "24";
        }else if (UF.equals("PB")) {
            return "25";
        }else if (UF.equals("PE")) {
            return "26";
        }else if (UF.equals("AL")) {
            return "27";
        }else if (UF.equals("SE")) {
            return "28";
        }else if (UF.equals("BA")) {
            return "29";
        }else if (UF.equals("MG")) {
            return "31";
        }else if (UF.equals("ES")) {
            return "32";
        }else if (UF.equals("RJ")) {
            return "33";
        }else if (UF.equals("SP")) {
            return "35";
        }else if (UF.equals("PR")) {
            return "41";
        }else if (UF.equals("SC")) {
            return "42";
        }else if (UF.equals("RS")) {
            return "43";
        }else if (UF.equals("MS")) {
            return "50";
        }else if (UF.equals("MT")) {
            return "51";
        }else if (UF.equals("GO")) {
            return "52";
        }else if (UF.equals("DF")) {
            return "53";
        }else if (UF.equals("11")) {
            return "RO";
        }else if (UF.equals("12")) {
            return "AC";
        }else if (UF.equals("13")) {
            return "AM";
        }else if (UF.equals("14")) {
            return "RR";
        }else if (UF.equals("15")) {
            return "PA";
        }else if (UF.equals("16")) {
            return "AP";
        }else if (UF.equals("17")) {
            return "TO";
        }else if (UF.equals("21")) {
            return "MA";
        }else if (UF.equals("22")) {
            return "PI";
        }else if (UF.equals("23")) {
            return "CE";
        }else if (UF.equals("24")) {
            return "RN";
        }else if (UF.equals("25")) {
            return "PB";
        }else if (UF.equals("26")) {
            return "PE";
        }else if (UF.equals("27")) {
            return "AL";
        }else if (UF.equals("28")) {
            return "SE";
        }else if (UF.equals("29")) {
            return "BA";
        }else if (UF.equals("31")) {
            return "MG";
        }else if (UF.equals("32")) {
            return "ES";
        }else if (UF.equals("33")) {
            return "RJ";
        }else if (UF.equals("35")) {
            return "SP";
        }else if (UF.equals("41")) {
            return "PR";
        }else if (UF.equals("42")) {
            return "SC";
        }else if (UF.equals("43")) {
            return "RS";
        }else if (UF.equals("50")) {
            return "MS";
        }else if (UF.equals("51")) {
            return "MT";
        }else if (UF.equals("52")) {
            return "GO";
        }else if (UF.equals("53")) {
            return "DF";
        }
        // This is reached for anything not in the table, including "" and lowercase abbreviations.
        return null;
    }
    
    /**
     * Rounds to the nearest whole number and returns a string of at most six characters. For
     * example, 1234.5 rounds to 1235 and passes unchanged, while 1234567.4 rounds to 1234567 and
     * is cut to "123456" rather than capped. Inputs from -0.5 up to but not including 0.5 round to
     * 0 and return "0".
     */
    public static String converteValorPeso(double valor) {
        int intvalor = (int) Math.round(valor);
        if (intvalor == 0) {
            return "0";
        }
        String Svalor = String.valueOf(intvalor);
        // The pattern accepts a positive number of one to six digits with no leading zero. Any
        // negative number fails because of the minus sign.
        if (Svalor.matches("0|[1-9]{1}[0-9]{0,5}")) {
            return Svalor; // já válido
        }
        // Valores fora do padrão são cortados em 6 caracteres
        if (Svalor.length() > 6) {
            // The leading characters are kept, so 1234567 becomes "123456". A short negative such
            // as -5 is two characters long and is returned as "-5".
            Svalor = Svalor.substring(0, 6);
        }
        return Svalor;
    }
    
    /**
     * Rounding and cutting work as in converteValorPeso, with a three-character limit. For
     * example, 999.4 gives "999", and 1500 gives "1500", which fails the pattern and is cut to
     * "150".
     */
    public static String converteValorVolume(double valor) {
        int intvalor = (int) Math.round(valor);
        if (intvalor == 0) {
            return "0";
        }

        String sval = String.valueOf(intvalor);
        if(sval.matches("0|[1-9]{1}[0-9]{0,2}")){
            return sval;
        }
        if (sval.length() > 3) {
            sval = sval.substring(0, 3);
        }
        return sval;
    }
    
        
}
