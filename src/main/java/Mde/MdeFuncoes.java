/*
 * Translates codes to their text forms and back for document status, document type and
 * two-letter/two-digit pairs, and creates the working folders on disk. Each translator is a chain
 * of exact, case-sensitive equals checks that works in both directions because the codes and texts
 * never overlap. A null argument throws NullPointerException, since equals is called on it.
 */
package Mde;

import java.io.File;

public class MdeFuncoes{
	
	/**
	 * Maps "1", "2" and "3" to their status text and the same texts back to the digit, so
	 * situacaoNFe(situacaoNFe("2")) returns "2". Anything else, including different case or extra
	 * spaces, yields the empty string.
	 */
	public static String situacaoNFe(String cSitNFe){
		if (cSitNFe.equals("1")){
			return "Uso autorizado";
		} else if (cSitNFe.equals("2")){
			return "Uso denegado";
		} else if (cSitNFe.equals("3")){
			return "NF-e Cancelada";
		} else if(cSitNFe.equals("Uso autorizado")){
			return "1";
		}else if(cSitNFe.equals("Uso denegado")){
			return "2";
		}else if(cSitNFe.equals("NF-e Cancelada")){
			return "3";
		}
		return "";
	}
	
	/**
	 * Uses the same two-way scheme for "0" and "1". The output text uses the escaped í, so the
	 * reverse lookup matches only that exact accented spelling.
	 */
	public static String tpNF(String tpNF){
		if(tpNF.equals("0")){
			return "Entrada";
		}else if(tpNF.equals("1")){
			return "Sa\u00edda";
		}else if(tpNF.equals("Entrada")){
			return "0";
		}else if(tpNF.equals("Sa\u00edda")){
			return "1";
		}
		return "";
	}
	
	/**
	 * Two-way lookup where "SP" gives "35" and "35" gives "SP". Unknown input returns null rather
	 * than the empty string the other two methods return, so callers must check for null.
	 */
	public static String getCodUF(String codUf) {
		if (codUf.equals("RO")) return "11";
		if (codUf.equals("AC")) return "12";
		if (codUf.equals("AM")) return "13";
		if (codUf.equals("RR")) return "14";
		if (codUf.equals("PA")) return "15";
		if (codUf.equals("AP")) return "16";
		if (codUf.equals("TO")) return "17";
		if (codUf.equals("MA")) return "21";
		if (codUf.equals("PI")) return "22";
		if (codUf.equals("CE")) return "23";
		if (codUf.equals("RN")) return "24";
		if (codUf.equals("PB")) return "25";
		if (codUf.equals("PE")) return "26";
		if (codUf.equals("AL")) return "27";
		if (codUf.equals("SE")) return "28";
		if (codUf.equals("BA")) return "29";
		if (codUf.equals("MG")) return "31";
		if (codUf.equals("ES")) return "32";
		if (codUf.equals("RJ")) return "33";
		if (codUf.equals("SP")) return "35";
		if (codUf.equals("PR")) return "41";
		if (codUf.equals("SC")) return "42";
		if (codUf.equals("RS")) return "43";
		if (codUf.equals("MS")) return "50";
		if (codUf.equals("MT")) return "51";
		if (codUf.equals("GO")) return "52";
		if (codUf.equals("DF")) return "53";
		if (codUf.equals("11")) return "RO";
		if (codUf.equals("12")) return "AC";
		if (codUf.equals("13")) return "AM";
		if (codUf.equals("14")) return "RR";
		if (codUf.equals("15")) return "PA";
		if (codUf.equals("16")) return "AP";
		if (codUf.equals("17")) return "TO";
		if (codUf.equals("21")) return "MA";
		if (codUf.equals("22")) return "PI";
		if (codUf.equals("23")) return "CE";
		if (codUf.equals("24")) return "RN";
		if (codUf.equals("25")) return "PB";
		if (codUf.equals("26")) return "PE";
		if (codUf.equals("27")) return "AL";
		if (codUf.equals("28")) return "SE";
		if (codUf.equals("29")) return "BA";
		if (codUf.equals("31")) return "MG";
		if (codUf.equals("32")) return "ES";
		if (codUf.equals("33")) return "RJ";
		if (codUf.equals("35")) return "SP";
		if (codUf.equals("41")) return "PR";
		if (codUf.equals("42")) return "SC";
		if (codUf.equals("43")) return "RS";
		if (codUf.equals("50")) return "MS";
		if (codUf.equals("51")) return "MT";
		if (codUf.equals("52")) return "GO";
		if (codUf.equals("53")) return "DF";
		return null;
	}
	
	/**
	 * Paths are relative to the process working directory. Each group checks only its top folder:
	 * if NFeArq/dfe already exists, none of its three subfolders is created even when one is
	 * absent. mkdirs also builds any missing parents, such as NFeArq itself.
	 */
	public static void diretorios(){
		// Verifica diretórios - DF-E.
		File dfe = new File("NFeArq/dfe");
		if(!dfe.isDirectory()){
			File dfeGeradas = new File("NFeArq/dfe/geradas/");
			dfeGeradas.mkdirs();
			
			File dfeAssinadas = new File("NFeArq/dfe/assinadas/");
			dfeAssinadas.mkdirs();
			
			File dfeRetornos = new File("NFeArq/dfe/retornos/");
			dfeRetornos.mkdirs();
		}

		// Verifica diretórios - MDE.
		File mde = new File("NFeArq/mde");
		if(!mde.isDirectory()){
			File mdeGeradas = new File("NFeArq/mde/geradas/");
			mdeGeradas.mkdirs();
			
			File mdeAssinadas = new File("NFeArq/mde/assinadas/");
			mdeAssinadas.mkdirs();
			
			File mdeRetorno = new File("NFeArq/mde/retornos/");
			mdeRetorno.mkdirs();
		}
	}
	
}
