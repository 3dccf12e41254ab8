/*
 * Writes a Sintegra-style fixed-width text file for one company and period into the SellavoArq
 * directory, one line per record. gerar opens the shared printWriter and calls the reg methods in
 * a set order. Each reg method queries the database through GenericDAO's connection, formats every
 * row into one line and counts its lines in a regQtde field. The 10, 11 and 90 lines take the
 * company data from CyroDor_2.getEmpresaSistema(), while the queries filter by the id_empresa
 * passed in. The 74 method hands its products to the inventory 75 method through lista74, and the
 * closing 90 line reads the counters the earlier methods left.
 */
package Sintegra;

import Conecxao.GenericDAO;

import Empresa.Empresa_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Every query uses GenericDAO's getConnection(). The writer, the per-record counters and lista74
 * are instance fields that live across calls, so one instance should run one gerar at a time.
 */
public class SintegraControle extends GenericDAO {

    /**
     * Wraps a FileWriter opened in overwrite mode; each println ends a record with the platform
     * line separator.
     */
    private PrintWriter printWriter;
    /**
     * Line counts per record type, read by reg90 and reg90Inventario. A type whose method is
     * skipped keeps its earlier value, which is 0 on a fresh instance, so a first run shows 0 for
     * blocks that were not selected.
     */
    private int regQtde10, regQtde11, regQtde74, regQtde50, regQtde51, regQtde53, regQtde54, regQtde61, regQtde75, regQtde90;
    /**
     * Products of the 74 lines, in the order they were written; reg75Inventario writes one 75 line
     * for each, and reg75Produto starts its count at its size.
     */
    private ArrayList<SintegraIten> lista74 = new ArrayList<>();

    /**
     * Writes one Sintegra file in a fixed order: 10 and 11 first, then the 50/51/53 note records,
     * 54 items, 61 consumer notes, and the inventory block (74, 75). The product block (75) follows
     * last, and one 90 record closes the file. Every reg method writes through printWriter, so it
     * must be opened before the first of them runs.
     */
    public void gerar(int id_empresa, String dataInventario, String dataInicial, String dataFinal, String estruturaConvenio, String naturezaOperacoes, String finalidadeArquivo, String nomeArquivo, boolean is50, boolean is51, boolean is53, boolean is61, boolean is74) throws Exception {
        // The relative path resolves against the process working directory.
        File dir = new File("SellavoArq"); // diretório de saída
        if (!dir.exists()) {                  // se não existe
            dir.mkdirs();
        }

        // nomeArquivo is used as given; a name with subfolders needs them to exist already, or
        // FileWriter throws.
        dir = new File(dir.getPath() + "/" + nomeArquivo);

        // append=false truncates any existing file of the same name, so each run replaces the
        // earlier output.
        FileWriter fileWriter = new FileWriter(dir, false);
        printWriter = new PrintWriter(fileWriter);

        // 10 and 11 are written unconditionally, so a run with every flag false yields a file of
        // just these two lines and no 90.
        reg10(dataInicial, dataFinal, estruturaConvenio, naturezaOperacoes, finalidadeArquivo);
        reg11();

        // Flags can be combined: with is50 and is51 both set, a note with IPI yields both a 50
        // line and a 51 line.
        if (is50) {
            reg50Icms(id_empresa, dataInicial, dataFinal);
        }

        if (is51) {
            reg51Ipi(id_empresa, dataInicial, dataFinal);
        }

        if (is53) {
            reg53SubstitutoTributario(id_empresa, dataInicial, dataFinal);
        }

        // Whenever any of the three note blocks is chosen, 54 lists the items of every note in the
        // period, not only those that passed the 51 or 53 filters.
        if (is50 || is51 || is53) {
            reg54Produto(id_empresa, dataInicial, dataFinal);
        }

        if (is61) {
            reg61NotaDoConsumidor(id_empresa, dataInicial, dataFinal);
        }

        // reg74Inventario fills lista74, and reg75Inventario reads it, so these two calls must
        // keep this order. reg90Inventario then reads the counters that both of them set; it closes
        // the file only when the 90 below does not follow, as that one counts 74 and 75 too.
        if (is74) {
            reg74Inventario(id_empresa, dataInventario);
            reg75Inventario(dataInicial, dataFinal);
            // With is74 alone, the file is 10, 11, the 74 lines, their 75 lines and this 90.
            if (!(is50 || is51 || is53 || is61)) {
                reg90Inventario();
            }
        }

        // The 75 and 90 written here count the 50/51/53/54/61 totals and the inventory's 74 and 75.
        // These must come after those records, because reg90 only reads the counters already set.
        if (is50 || is51 || is53 || is61) {
            // With is61 as the only note flag, no product 75 lines are written, and regQtde75
            // keeps whatever value reg75Inventario or an earlier run left.
            if (is50 || is51 || is53) {
                reg75Produto(id_empresa, dataInicial, dataFinal);
            }
            // Example: with is50 and is74 set, the order is 10, 11, the 50s, the 54s, the 74s, the
            // inventory 75s, the product 75s, and then this single 90.
            reg90();
        }

        // Closing the PrintWriter flushes its buffer and closes the FileWriter beneath it; before
        // this, written lines may still sit in memory.
        printWriter.close();
    }

    /**
     * Header line. The company fields come from CyroDor_2.getEmpresaSistema(), not from the
     * id_empresa used by the queries, and the count is fixed at one line.
     */
    private void reg10(String datainicial, String dataFinal, String estruturaConvenio, String naturezaOperacoes, String finalidadeArquivo) {
        regQtde10 = 1;
        String tipo = "10";
        Empresa_2 empresaSistema = CyroDor_2.getEmpresaSistema();
        // Funcoes.removeMascaras runs on the CNPJ, the telephone and both dates, but not on the
        // IE.
        String cnpj = Funcoes.algLeft(Funcoes.removeMascaras(empresaSistema.getCnpj()), 13);
        String ie = Funcoes.algLeft(empresaSistema.getIe(), 13);
        String razaoSocial = Funcoes.algLeft(empresaSistema.getRazao_social(), 34);
        String cidade = Funcoes.algLeft(empresaSistema.getCidade().getNome(), 29);
        String uf = Funcoes.algLeft(empresaSistema.getEstado().getUf(), 1);
        String fax = Funcoes.algLeft(Funcoes.removeMascaras(empresaSistema.getTelefone()), 9);
        datainicial = Funcoes.algLeft(Funcoes.removeMascaras(datainicial), 7);
        dataFinal = Funcoes.algLeft(Funcoes.removeMascaras(dataFinal), 7);

        // The last three arguments are appended without any padding, so the caller must pass each
        // one already at its final width.
        printWriter.println(tipo + cnpj + ie + razaoSocial + cidade + uf + fax + datainicial + dataFinal
                + estruturaConvenio + naturezaOperacoes + finalidadeArquivo);
    }

    /**
     * Address line, again built from the system company. The number and telephone go through
     * SintegraFuncoes.formataZero instead of algLeft, complemento is always blank, and contato is
     * a fixed literal.
     */
    private void reg11() {
        regQtde11 = 1;
        String tipo = "11";
        String logradouro = Funcoes.algLeft(CyroDor_2.getEmpresaSistema().getEndereco(), 33);
        String numero = SintegraFuncoes.formataZero(CyroDor_2.getEmpresaSistema().getNumero(), 5);
        String complemento = Funcoes.algLeft("", 21);
        String bairro = Funcoes.algLeft(CyroDor_2.getEmpresaSistema().getBairro(), 14);
        String cep = Funcoes.algLeft(CyroDor_2.getEmpresaSistema().getCep(), 7);
        String contato = Funcoes.algLeft("CONOTATO", 27);
        String telefone = SintegraFuncoes.formataZero(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getTelefone()), 12);
        printWriter.println(tipo + logradouro + numero + complemento + bairro + cep + contato + telefone);
    }

    /**
     * Writes one 50 line per note, ICMS rate and CFOP, combining purchase entries and authorised
     * NF-e sales. A note whose items carry two rates yields two lines. The entry CFOP passes
     * through SintegraFuncoes.getCfopSql, while the sales CFOP is read as stored.
     */
    private void reg50Icms(int id_empresa, String datainicial, String dataFinal) throws Exception {
        //entradas nota tipo ICMS
        String sql = "select forn.cnpj_cpf," // [0] cnpj
                + "forn.ie," // [1] IE
                + "if(ent.data_entradasaida is null, date(ent.data_hora), ent.data_entradasaida) as data_hora," //[2] data emissão da Nota Fiscal de Entrada
                + "est.uf," // [3] uf
                + "ent.mod_docfiscal," // [4] modelo da nota
                + "ent.serie," // [5] série
                + "ent.numero_nf," // [6] numero da nota fiscal
                + SintegraFuncoes.getCfopSql("cfop.codigocfop") + " codcfop," // [7] CFOP
                + "entdet.aliquota_icms," // [8] aliquota ICMS
                + "sum(entdet.total) total," // [9] Valor contábil
                + "sum(entdet.valor_frete ) valor_frete," // [10] frete
                + "sum(entdet.valor_seguro) valor_seguro," // [11] seguro
                + "sum(entdet.valor_outro) valor_outro," // [12] outros
                + "sum(entdet.valor_desconto) valor_desconto," //  [13]
                + "sum(entdet.icmsst) valor_icms_st," // [14] ICMS Substituição tributária
                + "sum(entdet.ipi) valor_ipi," // [15] IPI
                + "sum(entdet.base_calculo) base_calculo_icms," // base de calculo do icms [16]
                + "sum(entdet.icms) valor_icms," // valor do icms [17]
                + "'T' emitente," // [18] emitente (T)ERCEIROS (P)oro conta
                + "'N' situacao, " // [19] situação
                + "'entrada' tipo_nota from entrada ent "
                + "inner join entradadet entdet on ent.id = entdet.id_entrada "
                + "inner join fornecedor forn on ent.id_fornecedor = forn.id "
                + "inner join estados est on est.id = forn.id_estado "
                + "inner join cfop on cfop.id = entdet.id_cfop "
                + "where ent.id_empresa = '" + id_empresa + "' and ent.status = 'CC' and if(ent.data_entradasaida is null, date(ent.data_hora), ent.data_entradasaida) between ? and ? "
                + "group by entdet.id_entrada,entdet.aliquota_icms,codcfop "// nota fiscal, aliquota e CFOP
                + "\nunion\n"
                //Saídas nota tipo ICMS
                + "select cli.cpf_cnpj," // [0]
                + "cli.ie," // [1] Inscrião estadual
                + "dados_dataemissao," // [2] data emissão da nota fiscal
                + "est.uf," // [3] uf
                + "'55'," // [4] modelo nota
                + "dados_serie," // [5] série
                + "dados_n_nota," // [6] numero da nota fiscal
                + "cfop.codigocfop," // [7] CFOP
                + "nd.picms," // [8] aliquota Icms
                + "sum(nd.total) total," // [9] Valor contabil
                + "sum(nd.frete ) valor_frete," // [10] frete
                + "sum(nd.seguro) valor_seguro," // [11] seguro
                + "sum(nd.outros) valor_outro," // [12] outros
                + "sum(nd.valor_desconto) valor_desconto," // [13]
                + "sum(nd.vicmsst) valor_icms_st," // [14] ICMS Substituição tributária
                + "sum(nd.ipi_vipi) valor_ipi," // [15] IPI
                + "sum(nd.vbc) base_calculo_icms," // base de calculo do icms [16]
                + "sum(nd.vicms) valor_icms," // valor do icms [17]
                + "'P'," // [18] emitente (T)ERCEIROS (P)oro conta
                + "'N'," // [19] situação
                + "'saida' tipo_nota from nfe n "
                + "inner join nfedet nd on n.id = nd.id_nfe "
                + "inner join cliente cli on n.destinatario_idcliente = cli.id "
                + "inner join estados est on est.id = cli.id_estado "
                + "inner join cfop on cfop.id = nd.id_cfop "
                + "where n.id_empresa = '" + id_empresa + "' and n.situacao = 'Autorizado o uso da NF-e' and date(n.dados_dataemissao) between ? and ? "
                + "group by nd.id_nfe,nd.picms,codigocfop order by data_hora;";

        System.out.println("#50\n" + sql);
        // Reset before the loop, so the count reflects only this query's rows.
        regQtde50 = 0;

        // A UNION takes its column names from the first SELECT, so sales rows are read below
        // through the entry aliases: cli.cpf_cnpj arrives as cnpj_cpf, dados_serie as serie, and
        // dados_n_nota as numero_nf. The final order by data_hora sorts the combined rows.
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        // Placeholders are numbered in text order: 1 and 2 bound the entry date, and 3 and 4 bound
        // the NF-e emission date.
        stmt.setString(1, datainicial);
        stmt.setString(2, dataFinal);
        stmt.setString(3, datainicial);
        stmt.setString(4, dataFinal);
        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            regQtde50++;
            String tipo = "50"; // tipo do registro
            String cnpj = Funcoes.algLeft(Funcoes.removeMascaras(rs.getString("cnpj_cpf")), 13); // cnpj
            String ie = Funcoes.algLeft(rs.getString("ie"), 13); // IE
            // Removing the dashes turns yyyy-MM-dd into yyyyMMdd. A null date would make replace
            // throw a NullPointerException.
            String dataEmissaoRecebimento = Funcoes.algLeft(rs.getString("data_hora").replace("-", ""), 7);  // Data Emissão/Recebimento
            String unidadeFederacao = Funcoes.algLeft(rs.getString("uf"), 1); // Unidade Federação
            String modelo = Funcoes.algLeft(rs.getString("mod_docfiscal"), 1);  // modelo
            String serie = Funcoes.algLeft(rs.getString("serie"), 2); // Série
            // The note number goes through formataZeroUltimos rather than algLeft, as do the other
            // note-number fields in this class.
            String numero = SintegraFuncoes.formataZeroUltimos(rs.getString("numero_nf"), 6); // número Nota Fiscal
            String cfop = Funcoes.algLeft(rs.getString("codcfop"), 3); // CFOP
            // Emitente is 'T' on entry rows and 'P' on sales rows, taken from each SELECT's
            // constant.
            String emitente = Funcoes.algLeft(rs.getString("emitente"), 0); // Emitente
            SintegraFuncoes.formata2Casa13(rs.getDouble("total"));
            SintegraFuncoes.formata2Casa4(rs.getDouble("valor_frete"));
            SintegraFuncoes.formata2Casa4(rs.getDouble("valor_seguro"));
            SintegraFuncoes.formata2Casa4(rs.getDouble("valor_outro"));
            SintegraFuncoes.formata2Casa4(rs.getDouble("valor_desconto"));
            SintegraFuncoes.formata2Casa13(rs.getDouble("valor_icms_st"));
            SintegraFuncoes.formata2Casa13(0.0);
            SintegraFuncoes.formata2Casa13(rs.getDouble("valor_ipi"));
            SintegraFuncoes.formata2Casa13(0.0);
            // The total is derived from the sums: total + frete + seguro + outros + ICMS ST + IPI
            // - desconto. For example, 100 + 10 + 5 + 2 + 8 + 3 - 4 = 124.
            String valorTotal = SintegraFuncoes.formata2Casa13(rs.getDouble("total") // Valor Total
                    + rs.getDouble("valor_frete")
                    + rs.getDouble("valor_seguro")
                    + rs.getDouble("valor_outro")
                    + rs.getDouble("valor_icms_st")
                    + rs.getDouble("valor_ipi") - rs.getDouble("valor_desconto"));
            String baseCalculoIcms = SintegraFuncoes.formata2Casa13(rs.getDouble("base_calculo_icms")); // base de calculo ICMS
            String valorDoIcms = SintegraFuncoes.formata2Casa13(rs.getDouble("valor_icms")); // Valor do ICMS
            // Isenta and outras are always written as a formatted zero.
            String IsentaOuNaoTributada = SintegraFuncoes.formata2Casa13(0.00); // Isenta ou Não Tributada
            String outras = SintegraFuncoes.formata2Casa13(0.00); // outras
            String aliquotaIcms = SintegraFuncoes.formata2Casa4(rs.getDouble("aliquota_icms")); // Aliquota ICMS
            // Situação comes from the query's constant 'N'.
            String situacao = rs.getString("situacao"); // Situação

            printWriter.println(tipo + cnpj + ie + dataEmissaoRecebimento + unidadeFederacao + modelo + serie + numero + cfop + emitente + valorTotal + baseCalculoIcms + valorDoIcms + IsentaOuNaoTributada + outras + aliquotaIcms + situacao);
        }

        rs.close();
        stmt.close();
    }

    /**
     * Writes one 51 line per note and CFOP, from entries and authorised NF-e sales. HAVING
     * valor_ipi > 0 drops any group whose summed IPI is zero, so a note without IPI gives no 51
     * line.
     */
    private void reg51Ipi(int id_empresa, String datainicial, String dataFinal) throws Exception {
        //ENTRADA
        String sql = "select forn.cnpj_cpf," // [0] CNPJ
                + "forn.ie," //[1] IE
                + "if(ent.data_entradasaida is null, date(ent.data_hora), ent.data_entradasaida) as data_hora," //[2] data emissão da Nota Fiscal de Entrada
                + "est.uf,"//[3] uf
                + "ent.serie," //[4] série
                + "ent.numero_nf," //[5] numero da nota fiscal
                + SintegraFuncoes.getCfopSql("cfop.codigocfop") + " codcfop," //[6] CFOP
                + "sum(entdet.total) total,"      //[7] valor contábil
                + "sum(entdet.valor_frete ) valor_frete," // [8] frete
                + "sum(entdet.valor_seguro) valor_seguro,"// [9] seguro
                + "sum(entdet.valor_outro) valor_outro,"// [10] outros
                + "sum(entdet.icmsst) valor_icms_st," // ICMS Substituição tributária [11]
                + "sum(entdet.ipi) valor_ipi," // [12]
                + "sum(entdet.valor_desconto) valor_desconto," // [13]
                + "'N' situacao," //[14]
                + "'entrada' tipo_nota from entrada ent "
                + "inner join entradadet entdet on ent.id = entdet.id_entrada "
                + "inner join fornecedor forn on ent.id_fornecedor = forn.id "
                + "inner join estados est on est.id = forn.id_estado "
                + "inner join cfop on cfop.id = entdet.id_cfop "
                + "where ent.id_empresa = '" + id_empresa + "' and ent.status = 'CC' and if(ent.data_entradasaida is null, date(ent.data_hora), ent.data_entradasaida) between ? and ? "
                + "group by entdet.id_entrada,codcfop having valor_ipi > 0 "
                + "\nunion"
                + "\nselect cli.cpf_cnpj,"
                + "cli.ie,"
                + "n.dados_dataemissao,"
                + "est.uf,"
                + "dados_serie,"
                + "dados_n_nota,"
                + "cfop.codigocfop,"
                + "sum(nd.total) valor_total,"
                + "sum(nd.frete) valor_frete,"
                + "sum(nd.seguro) valor_seguro,"
                + "sum(nd.outros) valor_outro,"
                + "sum(nd.vicmsst) valor_icmsst,"
                + "sum(nd.ipi_vipi) valor_ipi,"
                + "sum(nd.valor_desconto) valor_desconto,"
                + "'N' situacao,"
                + "'saida' tipo_nota from nfe n "
                + "inner join nfedet nd on n.id = nd.id_nfe "
                + "inner join cliente cli on n.destinatario_idcliente = cli.id "
                + "inner join estados est on est.id = cli.id_estado "
                + "inner join cfop on cfop.id = nd.id_cfop "
                + "where n.id_empresa = '" + id_empresa + "' and n.situacao = 'Autorizado o uso da NF-e' and date(n.dados_dataemissao) between ? and ? "
                + "group by nd.id_nfe,codigocfop having valor_ipi > 0;";

        System.out.println("#51\n" + sql);
        regQtde51 = 0;

        // As in 50, column names come from the first SELECT, so the sales sums valor_total and
        // valor_icmsst are read below as total and valor_icms_st.
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, datainicial);
        stmt.setString(2, dataFinal);
        stmt.setString(3, datainicial);
        stmt.setString(4, dataFinal);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            regQtde51++;
            String tipo = "51";
            String cnpj = Funcoes.algLeft(Funcoes.removeMascaras(rs.getString("cnpj_cpf")), 13);
            String ie = Funcoes.algLeft(rs.getString("ie"), 13);
            String dataEmissao = Funcoes.algLeft(rs.getString("data_hora").replace("-", ""), 7);
            String unidadeFederacao = Funcoes.algLeft(rs.getString("uf"), 1);
            String serie = Funcoes.algLeft(rs.getString("serie"), 2);
            String numero = SintegraFuncoes.formataZeroUltimos(rs.getString("numero_nf"), 6);
            String cfop = Funcoes.algLeft(rs.getString("codcfop"), 3);
            SintegraFuncoes.formata2Casa13(rs.getDouble("total"));
            SintegraFuncoes.formata2Casa4(rs.getDouble("valor_frete"));
            SintegraFuncoes.formata2Casa4(rs.getDouble("valor_seguro"));
            SintegraFuncoes.formata2Casa4(rs.getDouble("valor_outro"));
            SintegraFuncoes.formata2Casa13(rs.getDouble("valor_icms_st"));
            SintegraFuncoes.formata2Casa13(0.0);
            SintegraFuncoes.formata2Casa13(rs.getDouble("valor_ipi"));
            SintegraFuncoes.formata2Casa4(rs.getDouble("valor_desconto"));
            SintegraFuncoes.formata2Casa13(0.0);
            // Same derivation as in 50: total + frete + seguro + outros + ICMS ST + IPI -
            // desconto.
            String valorTotal = SintegraFuncoes.formata2Casa13(rs.getDouble("total")
                    + rs.getDouble("valor_frete")
                    + rs.getDouble("valor_seguro")
                    + rs.getDouble("valor_outro")
                    + rs.getDouble("valor_icms_st")
                    + rs.getDouble("valor_ipi") - rs.getDouble("valor_desconto"));
            String valorIpi = SintegraFuncoes.formata2Casa13(rs.getDouble("valor_ipi"));
            String IsentaOuNaoTributadaIpi = SintegraFuncoes.formata2Casa13(0.00);
            String outrasIpi = SintegraFuncoes.formata2Casa13(0.00);
            String brancos = Funcoes.algLeft("", 19);
            // Situação is set here as a fixed value rather than read from the query's column.
            String situacao = "N";
            printWriter.println(tipo + cnpj + ie + dataEmissao + unidadeFederacao + serie + numero + cfop + valorTotal + valorIpi + IsentaOuNaoTributadaIpi + outrasIpi + brancos + situacao);
        }

        rs.close();
        stmt.close();
    }

    /**
     * Writes one 53 line per note and CFOP that carries an ICMS ST base; HAVING base_calculost > 0
     * keeps only those groups. On the sales side, the inner join on cst drops NF-e items whose
     * id_cst has no cst row, even though no cst column is selected.
     */
    private void reg53SubstitutoTributario(int id_empresa, String datainicial, String dataFinal) throws Exception {
        //entradas
        String sql = "select forn.cnpj_cpf," //[0] cnpj
                + "forn.ie," //[1] ie do fornecedor
                + "if(ent.data_entradasaida is null, date(ent.data_hora), ent.data_entradasaida) as data_hora," //[2] data emissão da Nota Fiscal de Entrada
                + "est.uf," //[3]
                + "ent.mod_docfiscal,"  //[4] modelo nota
                + "ent.serie," //[5] série da nota
                + "ent.numero_nf," //[6] número da nota fiscal
                + SintegraFuncoes.getCfopSql("cfop.codigocfop") + " codcfop," //[7] cfop
                + "sum(entdet.base_calculost) base_calculost," // [8] base de calculo icms st
                + "sum(entdet.icmsst) icmsst," // [9] valor icms st
                + " sum(entdet.valor_frete ) valor_frete," // [10] frete
                + " sum(entdet.valor_seguro) valor_seguro," // [11] seguro
                + " sum(entdet.valor_outro) valor_outro," // [12] outros
                + "'T' emitente," // [13] emitente (T)ERCEIROS (P)oro conta
                + "'N' situacao," // [14] situação
                + "'entrada' tipo_nota from entrada ent "
                + "inner join entradadet entdet on ent.id = entdet.id_entrada "
                + "inner join fornecedor forn on ent.id_fornecedor = forn.id "
                + "inner join estados est on est.id = forn.id_estado "
                + "inner join cfop on cfop.id = entdet.id_cfop "
                + "where ent.id_empresa = '" + id_empresa + "' and ent.status = 'CC' and if(ent.data_entradasaida is null, date(ent.data_hora), ent.data_entradasaida) between ? and ? "
                + "group by entdet.id_entrada,codcfop having base_calculost > 0 "
                + "\nunion"
                //saida
                + "\nselect cli.cpf_cnpj,"
                + "cli.ie," //1
                + "n.dados_dataemissao," //2
                + "est.uf," //3
                + "'55'," //4
                + "dados_serie," //5 serie
                + "dados_n_nota," //6
                + "cfop.codigocfop codcfop," //7
                + "sum(nd.vbcst) base_calculost," //8 ICMS Base Calculo Substituição
                + "sum(nd.vicmsst) icmsst," //9 ICMS Substituição
                + "sum(nd.frete) valor_frete," //10 Valor frete
                + "sum(nd.seguro) valor_seguro," // [11] Seguro
                + "sum(nd.outros) valor_outro," //12 Despesas Acessórias
                + "'P' emitente," //13 Emitente
                + "'N' situacao," //14
                + "'saida' tipo_nota from nfe n "
                + "inner join nfedet nd on n.id = nd.id_nfe "
                + "inner join cliente cli on n.destinatario_idcliente = cli.id "
                + "inner join estados est on est.id = cli.id_estado "
                + "inner join cfop on cfop.id = nd.id_cfop "
                + "inner join cst on cst.id = nd.id_cst "
                + "where n.id_empresa = '" + id_empresa + "' and n.situacao = 'Autorizado o uso da NF-e' and date(n.dados_dataemissao) between ? and ? "
                + "group by nd.id_nfe,codcfop having base_calculost > 0;";

        System.out.println("#53\n" + sql);
        regQtde53 = 0;

        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, datainicial);
        stmt.setString(2, dataFinal);
        stmt.setString(3, datainicial);
        stmt.setString(4, dataFinal);
        ResultSet rs = stmt.executeQuery();
        // Names again follow the first SELECT, so the sales model '55', dados_serie and
        // dados_n_nota are read as mod_docfiscal, serie and numero_nf.
        while (rs.next()) {
            regQtde53++;
            String tipo = "53";
            String cnpj = Funcoes.algLeft(Funcoes.removeMascaras(rs.getString("cnpj_cpf")), 13);
            String ie = Funcoes.algLeft(rs.getString("ie"), 13);
            String dataEmissao = Funcoes.algLeft(rs.getString("data_hora").replace("-", ""), 7);
            String unidadeFederacao = Funcoes.algLeft(rs.getString("uf"), 1);
            String modelo = Funcoes.algLeft(rs.getString("mod_docfiscal"), 1);
            String serie = Funcoes.algLeft(rs.getString("serie"), 2);
            String numero = SintegraFuncoes.formataZeroUltimos(rs.getString("numero_nf"), 6);
            String cfop = Funcoes.algLeft(rs.getString("codcfop"), 3);
            String emitente = Funcoes.algLeft(rs.getString("emitente"), 0);
            String baseCalculoIcmsSt = SintegraFuncoes.formata2Casa13(rs.getDouble("base_calculost"));
            String icmsRetido = SintegraFuncoes.formata2Casa13(rs.getDouble("icmsst"));
            // Accessory expenses add the three summed costs: frete 10 + seguro 5 + outros 2 gives
            // 17.
            String despesasAcessorias = SintegraFuncoes.formata2Casa13(rs.getDouble("valor_frete") + rs.getDouble("valor_seguro") + rs.getDouble("valor_outro"));
            String situacao = rs.getString("situacao");
            // Here blanks follow situação, whereas in 50 situação ends the line.
            String brancos = Funcoes.algLeft("", 29);
            printWriter.println(tipo + cnpj + ie + dataEmissao + unidadeFederacao + modelo + serie + numero + cfop + emitente + baseCalculoIcmsSt + icmsRetido + despesasAcessorias + situacao + brancos);

        }
        rs.close();
        stmt.close();
    }

    /**
     * Writes one 54 line per item of every entry and authorised NF-e in the period, with no
     * grouping. Ordering by cnpj_cpf, serie, numero_nf and then item keeps each note's items
     * together.
     */
    private void reg54Produto(int id_empresa, String datainicial, String dataFinal) throws Exception {
        //entradas
        String sql = "select forn.cnpj_cpf,"
                + "ent.mod_docfiscal,"
                + "ent.serie," // série
                + "ent.numero_nf," // número da nota fiscal
                + SintegraFuncoes.getCfopSql("cfop.codigocfop") + " codcfop,"// cfop
                + "cst.codigotributario,"
                + "entdet.item,"// item
                + "entdet.id_produto,"// codigo produto
                + "entdet.quantidade,"
                + "entdet.total,"
                + "entdet.valor_desconto,"
                + "entdet.base_calculo,"
                + "entdet.base_calculost,"
                + "entdet.ipi,"
                + "entdet.aliquota_icms,"
                + "'entrada' tipo_nota from entrada ent "
                + "inner join entradadet entdet on ent.id = entdet.id_entrada "
                + "inner join fornecedor forn on ent.id_fornecedor = forn.id "
                + "inner join estados est on est.id = forn.id_estado "
                + "inner join cfop on cfop.id = entdet.id_cfop "
                + "inner join cst on cst.id = entdet.id_cst "
                + "where ent.id_empresa = '" + id_empresa + "' and ent.status = 'CC' and if(ent.data_entradasaida is null, date(ent.data_hora), ent.data_entradasaida) between ? and ? "
                + "\nunion\n"
                + "select cli.cpf_cnpj,"
                + "'55',"// modelo
                + "dados_serie," // série
                + "dados_n_nota," // número da nota fiscal
                + "cfop.codigocfop codcfop,"
                + "cst.codigotributario,"
                + "nd.item,"
                + "nd.id_produto," // codigo do produto
                + "nd.quantidade,"
                + "nd.total,"
                + "nd.valor_desconto,"
                + "nd.vbc,"
                + "nd.vbcst," // base de calculo icms st
                + "nd.ipi_vipi,"
                + "nd.picms,"
                + "'saida' tipo_nota from nfe n "
                + "inner join nfedet nd on n.id = nd.id_nfe "
                + "inner join cliente cli on n.destinatario_idcliente = cli.id "
                + "inner join estados est on est.id = cli.id_estado "
                + "inner join cfop on cfop.id = nd.id_cfop "
                + "inner join cst on cst.id = nd.id_cst "
                + "where n.id_empresa = '" + id_empresa + "' and n.situacao = 'Autorizado o uso da NF-e' and date(n.dados_dataemissao) between ? and ? "
                + "order by cnpj_cpf,serie,numero_nf,(item+0);";

        System.out.println("#54\n" + sql);
        regQtde54 = 0;

        // Names follow the first SELECT, so nd.vbc, nd.vbcst, nd.ipi_vipi and nd.picms are read as
        // base_calculo, base_calculost, ipi and aliquota_icms. (item+0) sorts items as numbers, so
        // item 10 comes after 9, not after 1. UNION also merges rows that are identical in every
        // column.
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, datainicial);
        stmt.setString(2, dataFinal);
        stmt.setString(3, datainicial);
        stmt.setString(4, dataFinal);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            regQtde54++;

            String tipo = "54";
            String cnpj = Funcoes.algLeft(Funcoes.removeMascaras(rs.getString("cnpj_cpf")), 13);
            String modelo = Funcoes.algLeft(rs.getString("mod_docfiscal"), 1);
            String serie = Funcoes.algLeft(rs.getString("serie"), 2);
            String numero = SintegraFuncoes.formataZeroUltimos(rs.getString("numero_nf"), 6);
            String cfop = Funcoes.algLeft(rs.getString("codcfop"), 3);
            // The CST and item number are zero-filled through formataZero, unlike the product
            // code, which goes through algLeft.
            String cst = SintegraFuncoes.formataZero(rs.getString("codigotributario"), 3);
            String numeroItem = SintegraFuncoes.formataZero(rs.getString("item"), 3);
            String codigoProduto = Funcoes.algLeft(rs.getString("id_produto"), 13);
            String quantidade = SintegraFuncoes.formata3Casa11(rs.getDouble("quantidade"));
            String valorProduto = SintegraFuncoes.formata2Casa12(rs.getDouble("total"));
            String valorDescontoDespesaAcessoria = SintegraFuncoes.formata2Casa12(rs.getDouble("valor_desconto"));
            String baseCalculoIcms = SintegraFuncoes.formata2Casa12(rs.getDouble("base_calculo"));
            String baseCalculoIcmsST = SintegraFuncoes.formata2Casa12(rs.getDouble("base_calculost"));
            String valorIpi = SintegraFuncoes.formata2Casa12(rs.getDouble("ipi"));
            String aliquotaIcms = SintegraFuncoes.formata2Casa4(rs.getDouble("aliquota_icms"));

            printWriter.println(tipo + cnpj + modelo + serie + numero + cfop + cst + numeroItem
                    + codigoProduto + quantidade + valorProduto + valorDescontoDespesaAcessoria + baseCalculoIcms
                    + baseCalculoIcmsST + valorIpi + aliquotaIcms);
        }

        rs.close();
        stmt.close();
    }

    /**
     * Writes one 61 line per day, NFC-e series and ICMS rate, built only from authorised NFC-e.
     * The min and max of ide_numero + 0 compare numbers, not text, so notes 7, 9 and 12 in one
     * group give an initial 7 and a final 12.
     */
    private void reg61NotaDoConsumidor(int id_empresa, String datainicial, String dataFinal) throws Exception {
        String sql = "select n.id,date(ide_dhemi) data_emissao,n.ide_mod,n.ide_serie,min(n.ide_numero + 0) numero_incial,max(n.ide_numero + 0) numero_final,sum(nd.prod_subtotal) prod_subtotal,sum(nd.icms_vbc) icms_vbc,sum(nd.icms_vicms) icms_vicms,icms_picms from nfce n inner join nfcedet nd on n.id = nd.id_nfce where id_empresa = '" + id_empresa + "' and dados_status = 'Autorizado' and date(ide_dhemi) between ? and ? group by date(ide_dhemi),n.ide_serie,nd.icms_picms order by n.id;";

        System.out.println("#61\n" + sql);
        regQtde61 = 0;

        PreparedStatement stmt = getConnection().prepareStatement(sql);
        // This query has only two placeholders, both on the emission date.
        stmt.setString(1, datainicial);
        stmt.setString(2, dataFinal);
        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            regQtde61++;
            String tipo = "61";
            // brancos is written twice in a row before the date, and subSerie is two spaces.
            String brancos = "              ";
            String dataEmissao = Funcoes.algLeft(rs.getString("data_emissao").replace("-", ""), 7);
            String modelo = Funcoes.algLeft(rs.getString("ide_mod"), 1);
            String serie = Funcoes.algLeft(rs.getString("ide_serie"), 2);
            String subSerie = "  ";
            String numeroInicial = SintegraFuncoes.formataZeroUltimos(rs.getString("numero_incial"), 6);
            String numeroFinal = SintegraFuncoes.formataZeroUltimos(rs.getString("numero_final"), 6);
            String valorTotal = SintegraFuncoes.formata2Casa13(rs.getDouble("prod_subtotal"));
            String baseCalculoIcms = SintegraFuncoes.formata2Casa13(rs.getDouble("icms_vbc"));
            // The ICMS value uses formata2Casa12, while the neighbouring money fields use
            // formata2Casa13.
            String valorDoIcms = SintegraFuncoes.formata2Casa12(rs.getDouble("icms_vicms"));
            String isentaOuNaoTributadas = SintegraFuncoes.formata2Casa13(0.0);
            String outras = SintegraFuncoes.formata2Casa13(0.0);
            String aliquota = SintegraFuncoes.formata2Casa4(rs.getDouble("icms_picms"));
            String branco = " ";

            // The line ends with a single blank after the rate.
            printWriter.println(tipo + brancos + brancos + dataEmissao + modelo + serie + subSerie
                    + numeroInicial + numeroFinal + valorTotal + baseCalculoIcms
                    + valorDoIcms + isentaOuNaoTributadas + outras + aliquota + branco);
        }
    }

    /**
     * Writes one 74 line per active product of type PRODUTO with positive stock at the company.
     * Stock is the sum of entry quantities minus the sum of exit quantities: entries of 10 and 5
     * with an exit of 3 give 12. No date limits the movements; dataInventario is only written into
     * each line.
     */
    private void reg74Inventario(int id_empresa, String dataInventario) throws Exception {
        String sql = "select prod.id,prod.nome,prod.preco_custo,ncm.codigo,und.descricao,emp.cnpj,emp.ie,uf.uf,sum(if(est.operacao = 'E', est.quantidade,0)) - sum(if(est.operacao = 'S', est.quantidade,0)) estoque from estoque est inner join empresa emp on emp.id = est.id_empresa inner join produto prod on prod.id = est.id_produto inner join estados uf on uf.id = emp.id_estados inner join ncm on ncm.id = prod.id_ncm inner join unidade und on und.id = prod.id_unidade where prod.tipo_produto = 'PRODUTO' and prod.ativo = '1' and est.id_empresa = '" + id_empresa + "' group by id_produto having estoque > 0;";
        System.out.println("#74 Invetario\n" + sql);

        regQtde74 = 0;

        PreparedStatement stmt = getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            regQtde74++;

            String tipo = "74";
            // The stripped date replaces the parameter and is repeated on every line.
            dataInventario = Funcoes.removeMascaras(dataInventario);
            String codigoProduto = Funcoes.algLeft(rs.getString("prod.id"), 13);
            String quantidade = SintegraFuncoes.formata3Casa13(rs.getDouble("estoque"));
            String valorProduto = SintegraFuncoes.formata2Casa13(rs.getDouble("prod.preco_custo"));
            String codigoPosse = "1";
            // The holder fields are constants: a zero-filled string passed through algRight, then
            // a blank IE and UF. The possession code is always "1".
            String cnpjPossuidor = Funcoes.algRight("00000000000000", 13);
            String iePossuidor = Funcoes.algLeft("", 13);
            String ufPossuidor = Funcoes.algLeft("", 1);
            String brancos = Funcoes.algLeft("", 44);

            // guarda o produto para gerar o registro 75 do inventário
            SintegraIten sintegraIten = new SintegraIten();
            // Name, NCM and unit are kept for the matching 75 line, which reg75Inventario writes
            // after this loop; stock and cost appear only in this record.
            sintegraIten.setId(rs.getInt("prod.id"));
            sintegraIten.setNome(rs.getString("prod.nome"));
            sintegraIten.setNcm(rs.getString("ncm.codigo"));
            sintegraIten.setUnidade(rs.getString("und.descricao"));

            // Products are added in query order, so the inventory 75 lines follow the same product
            // order as the 74 lines.
            lista74.add(sintegraIten);

            printWriter.println(tipo + dataInventario + codigoProduto + quantidade + valorProduto + codigoPosse + cnpjPossuidor + iePossuidor + ufPossuidor + brancos);
        }

        rs.close();
        stmt.close();
    }

    /**
     * Writes one 75 line per product saved in lista74, with no query; the period dates, not the
     * inventory date, fill its date fields. An empty list writes nothing and leaves the count at
     * zero.
     */
    private void reg75Inventario(String datainicial, String dataFinal) {
        regQtde75 = 0;

        for (SintegraIten iten : lista74) {
            regQtde75++;

            String tipo = "75";
            datainicial = Funcoes.removeMascaras(datainicial);
            dataFinal = Funcoes.removeMascaras(dataFinal);
            String codigoProdutoServico = Funcoes.algLeft(iten.getId() + "", 13);
            String ncm = Funcoes.algLeft(iten.getNcm(), 7);
            // Accents are removed from the name before padding.
            String produto = Funcoes.algLeft(Funcoes.removerAcentos(iten.getNome()), 52);
            String unidade = Funcoes.algLeft(iten.getUnidade(), 5);
            // The IPI rate, ICMS rate, base reduction and ST base are all zero here; each is
            // formatted and then passed through algLeft again.
            String aliquotaIpi = Funcoes.algLeft(SintegraFuncoes.formata2Casa5(0.0), 4);
            String aliquotaIcms = Funcoes.algLeft(SintegraFuncoes.formata2Casa4(0.0), 3);
            String reducaoBaseCalculoIcms = Funcoes.algLeft(SintegraFuncoes.formata2Casa5(0.0), 4);
            String baseCalculoIcmsSubstituicaoTributaria = Funcoes.algLeft(SintegraFuncoes.formata3Casa13(0.0), 12);

            printWriter.println(tipo + datainicial + dataFinal + codigoProdutoServico + ncm + produto + unidade + aliquotaIpi + aliquotaIcms + reducaoBaseCalculoIcms + baseCalculoIcmsSubstituicaoTributaria);
        }
    }

    /**
     * Writes one 75 line per product id moved by entries or authorised NF-e sales in the period.
     * The inner query unions both sides, and the outer GROUP BY id_produto keeps one row per
     * product, so the rates shown come from one of that product's rows.
     */
    private void reg75Produto(int id_empresa, String datainicial, String dataFinal) throws Exception {
        //entradas
        String sql = "select id_produto,ncm_codigo,produto_nome,unidade_nome,aliquota_ipi,aliquota_icms,aliquota_redbasecalculo,base_calculost,tipo_nota from ( "
                + "select entdet.id_produto,"
                + "ncm.codigo ncm_codigo,"
                + "prod.nome produto_nome,"
                + "und.descricao unidade_nome,"
                + "entdet.aliquota_ipi,"
                + "entdet.aliquota_icms,"
                + "entdet.aliquota_redbasecalculo,"
                + "entdet.base_calculost,"
                + "'entrada' tipo_nota from entrada ent "
                + "inner join entradadet entdet on ent.id = entdet.id_entrada "
                + "inner join produto prod on prod.id = entdet.id_produto "
                + "inner join ncm on ncm.id = entdet.id_ncm "
                + "inner join unidade und on und.id = prod.id_unidade "
                + "where ent.id_empresa = '" + id_empresa + "' and ent.status = 'CC' and if(ent.data_entradasaida is null, date(ent.data_hora), ent.data_entradasaida) between ? and ?"
                + "\nunion "
                + "select nd.id_produto,"
                + "ncm.codigo,"
                + "prod.nome,"
                + "und.descricao,"
                + "nd.ipi_pipi,"
                + "nd.picms,"
                + "nd.predbc,"
                + "nd.vbcst,"
                + "'saida' tipo_nota from nfe n "
                + "inner join nfedet nd on n.id = nd.id_nfe "
                + "inner join produto prod on prod.id = nd.id_produto "
                + "inner join ncm ncm on ncm.id = nd.id_ncm "
                + "inner join unidade und on und.id = prod.id_unidade "
                + "where n.id_empresa = '" + id_empresa + "' and n.situacao = 'Autorizado o uso da NF-e' and date(n.dados_dataemissao) between ? and ? order by id_produto ) tabela group by id_produto;";

        System.out.println("#75\n" + sql);
        // The inventory's 75 lines, one per product of lista74, are already written and counted.
        regQtde75 = lista74.size();

        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, datainicial);
        stmt.setString(2, dataFinal);
        stmt.setString(3, datainicial);
        stmt.setString(4, dataFinal);
        ResultSet rs = stmt.executeQuery();

        // A product present both in the inventory and in these notes gets a 75 line from each
        // method, and both lines are counted.
        while (rs.next()) {
            regQtde75++;

            String tipo = "75";
            datainicial = Funcoes.removeMascaras(datainicial);
            dataFinal = Funcoes.removeMascaras(dataFinal);
            String codigoProdutoServico = Funcoes.algLeft(rs.getString("id_produto"), 13);
            String ncm = Funcoes.algLeft(rs.getString("ncm_codigo"), 7);
            String produto = Funcoes.algLeft(Funcoes.removerAcentos(rs.getString("produto_nome")), 52);
            String unidade = Funcoes.algLeft(rs.getString("unidade_nome"), 5);
            // Unlike in reg75Inventario, these values come from the item rows and are not wrapped
            // in a second algLeft.
            String aliquotaIpi = SintegraFuncoes.formata2Casa5(rs.getDouble("aliquota_ipi"));
            String aliquotaIcms = SintegraFuncoes.formata2Casa4(rs.getDouble("aliquota_icms"));
            String reducaoBaseCalculoIcms = SintegraFuncoes.formata2Casa5(rs.getDouble("aliquota_redbasecalculo"));
            String baseCalculoIcmsST = SintegraFuncoes.formata3Casa13(rs.getDouble("base_calculost"));

            printWriter.println(tipo + datainicial + dataFinal + codigoProdutoServico + ncm + produto + unidade + aliquotaIpi + aliquotaIcms + reducaoBaseCalculoIcms + baseCalculoIcmsST);
        }

        rs.close();
        stmt.close();
    }

    /**
     * Closing line, written whenever any note block runs. It lists the counts of 50, 51, 53, 54,
     * 61, 74 and 75, followed by a 99 grand total.
     */
    private void reg90() {
        regQtde90 = 1;
        String tipo = "90";
        String cnpj = Funcoes.algLeft(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()), 13);
        String ie = Funcoes.algLeft(CyroDor_2.getEmpresaSistema().getIe(), 13);
        // Each pair is the two-digit record type followed by Funcoes.formatoCodigo8 of its count.
        String totalReg50 = "50" + Funcoes.formatoCodigo8(regQtde50);
        String totalReg51 = "51" + Funcoes.formatoCodigo8(regQtde51);
        String totalReg53 = "53" + Funcoes.formatoCodigo8(regQtde53);
        String totalReg54 = "54" + Funcoes.formatoCodigo8(regQtde54);
        String totalReg61 = "61" + Funcoes.formatoCodigo8(regQtde61);
        String totalReg74 = "74" + Funcoes.formatoCodigo8(regQtde74);
        String totalReg75 = "75" + Funcoes.formatoCodigo8(regQtde75);
        // The 99 total adds every counter, including 10, 11 and this 90. Example: 10=1, 11=1,
        // 50=3, 51=0, 53=1, 54=7, 61=2, 74=0, 75=4 and 90=1 give 20.
        String totalReg99 = "99" + Funcoes.formatoCodigo8(regQtde10 + regQtde11 + regQtde50 + regQtde51 + regQtde53 + regQtde54 + regQtde61 + regQtde74 + regQtde75 + regQtde90);
        String algLeft = Funcoes.algLeft(totalReg50
                + totalReg51
                + totalReg53
                + totalReg54
                + totalReg61
                + totalReg74
                + totalReg75
                + totalReg99, 94);
        // The padded block of pairs is followed by the constant "1".
        printWriter.println(tipo + cnpj + ie + algLeft + "1");
    }

    /**
     * Closing line for an inventory-only run: it lists only the 74 and 75 counts and a 99 total.
     */
    private void reg90Inventario() {
        regQtde90 = 1;
        String tipo = "90";
        String cnpj = Funcoes.algLeft(Funcoes.removeMascaras(CyroDor_2.getEmpresaSistema().getCnpj()), 13);
        String ie = Funcoes.algLeft(CyroDor_2.getEmpresaSistema().getIe(), 13);
        String totalReg74 = "74" + Funcoes.formatoCodigo8(regQtde74);
        String totalReg75 = "75" + Funcoes.formatoCodigo8(regQtde75);
        // Example: 10=1, 11=1, five 74 lines, five 75 lines and this 90 give 13.
        String totalReg99 = "99" + Funcoes.formatoCodigo8(regQtde10 + regQtde11 + regQtde74 + regQtde75 + regQtde90);
        String algLeft = Funcoes.algLeft(totalReg74
                + totalReg75
                + totalReg99, 94);
        printWriter.println(tipo + cnpj + ie + algLeft + "1");
    }

}
