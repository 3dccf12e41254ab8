/*
 * Stores a tax-rule import in a set of staging tables and turns it into ixvino rows linked to
 * products. inserirZaltano empties those tables and writes each header with its groups, rules and
 * product links. It then adds any NCM, CEST, CFOP, CST or CSOSN code that the reference tables
 * lack. regraFiscalProcessar must run afterwards: it inserts or updates ixvino rows from the
 * staged rules, records pending products and history, points each produto at its ixvino row, and
 * marks changed and pending products processed. The other public methods read, count and update
 * these tables for callers.
 */
package Zaltano;

import Cest.CestDao;
import Cest.Cest_2;

import Cfop.CfopDao;
import Cfop.Cfop_2;

import Conecxao.GenericDAO;

import Cst.CstDao;
import Cst.Cst_2;

import IxviNo.IxviNoCClassTrib;
import IxviNo.IxviNoDao;
import IxviNo.IxviNo_2;

import Ncm.NcmDao;
import Ncm.Ncm_2;

import Produto.Produto_2;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Statements are prepared per call on getConnection() from GenericDAO. The id lookups return 0 for
 * a missing row, except getIdCest, which returns 1.
 */
public class ZaltanoDao extends GenericDAO {

    public ZaltanoDao ( ) {

    }

    /**
     * Order matters. limpaTabelas runs first so rows from an earlier import do not mix with this
     * one. The reference-code inserts come after inserirRegraFiscal because they select from the
     * group and rule rows it has just written. regraFiscalProcessar depends on all of this being
     * finished, since inserirIxviNo resolves NCM, CEST, CST and CFOP ids from those reference
     * tables.
     */
    public void inserirZaltano( ArrayList<ZaltanoCabecalho> listaZaltanoCabecalhos ) throws Exception {
        limpaTabelas();
        inserirRegraFiscal(listaZaltanoCabecalhos);
        // Each helper adds only codes missing from its reference table, using a not in subquery,
        // so a second run over the same data adds nothing.
        inserirNcm();
        inserirCest();
        // inserirCest takes CEST codes from groups and runs first. inserirCestUf then adds codes
        // set on rules that have product links, so a code found in both places is inserted once,
        // by inserirCest.
        inserirCestUf();
        inserirCfop();
        // CST and CSOSN codes both go to the cst table, distinguished by tabela 'A' or 'B'.
        inserirCst();
        inserirCsosn();
    }
    
    /**
     * Expects inserirZaltano to have filled the staging tables. inserirIxviNo must run before
     * atualizaCorrelacao, which joins product links to ixvino rows by group and rule code.
     * atualizaCorrelacao must run before atualizaAnp, which matches the produto.comb_cprodanp
     * values the correlation has just written.
     */
    public void regraFiscalProcessar() throws Exception {
        inserirIxviNo();
        // Pending rows are written with processado 'NAO' here. atualizaPendentes then moves to
        // 'SIM' those whose product has a staged rule link.
        inserirPendentes();
        // Copies every header of this import into the history table. limpaTabelas does not delete
        // that table, so history accumulates across imports.
        inserirHistorico();
        atualizaCorrelacao();
        atualizaAnp();
        atualizaAlterados();
        atualizaPendentes();
    }

    /**
     * Walks each header, then its groups, then each rule of a group with every product of that
     * group. Ids flow downward: the header id is set before anything below it is written, and each
     * rule id before its products. A group with 2 rules and 3 products yields 2 rule rows and 6
     * product link rows, each pairing one product with one rule.
     */
    private void inserirRegraFiscal(ArrayList<ZaltanoCabecalho> listaZaltanoCabecalhos) throws Exception {
        for (ZaltanoCabecalho zaltanoCabecalho : listaZaltanoCabecalhos) {
            // Sets the header object's id, which the product, pending and sent rows below copy.
            inserirZaltanoCabecalho(zaltanoCabecalho);
            for (ZaltanoGrupo g : zaltanoCabecalho.getListaZaltanoGrupo()) {
                // The group table has just been emptied by limpaTabelas, so a match can only come
                // from an earlier header in this same call with the same group code. That group is
                // then updated in place instead of being inserted a second time.
                int idGrupo = this.getIdGrupo(g.getCodigo());

                if (idGrupo == 0) {
                    // Insertion sets g's id, which the product links below receive.
                    inserirZaltanoGrupo(g);
                } else {
                    // Takes the existing id, so alterarZaltanoGrupo rewrites that row and the
                    // product links point at it.
                    g.setId(idGrupo);
                    alterarZaltanoGrupo(g);
                }
                
                for (ZaltanoRegra r : g.getListaZaltanoRegra()) {
                    // Rules are always inserted and never looked up, so the same rule code under
                    // two groups produces two rule rows with separate ids.
                    inserirZaltanoRegra(r);
                    // The group's product list is walked once per rule. The same ZaltanoProduto
                    // object is reused and its three ids are overwritten before each insert, so
                    // only the values set just before inserirZaltanoProduto matter.
                    for (ZaltanoProduto p : g.getListaZaltanoProduto()) {
                        p.setId_imendescabecalho(zaltanoCabecalho.getId());
                        p.setId_imendesgrupo(g.getId());
                        p.setId_imendesregra(r.getId());
                        inserirZaltanoProduto(p);
                    }
                }

            }

            // Pending and sent products belong to the header, not to a group, so they receive only
            // the header id.
            for (ZaltanoProdutoPendente pp : zaltanoCabecalho.getListaZaltanoProdutoPendente()) {
                pp.setId_imendescabecalho(zaltanoCabecalho.getId());
                inserirZaltanoProdutoPendente(pp);
            }
            
            for (ZaltanoProdutoEnviado pe : zaltanoCabecalho.getListaZaltanoProdutoEnviado()) {
                pe.setId_imendescabecalho(zaltanoCabecalho.getId());
                inserirZaltanoProdutoEnviado(pe);
            }
            
        }
        

    }

    /**
     * Parameter positions 1 to 18 follow the column list exactly. dia, mes, ano and dthr are
     * stored as the strings they arrive as, with no date parsing here.
     */
    private void inserirZaltanoCabecalho(ZaltanoCabecalho zaltanoCabecalho) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into imendescabecalho (id_empresa,cnpj,cnae,crt,regimeespecial,codfaixa,amb,dia,mes,ano,dthr,prodenv,prodret,transacao,mensagem,aces_primeiro,aces_expirar,versao) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, zaltanoCabecalho.getId_empresa());
        stmt.setString(2, zaltanoCabecalho.getCnpj());
        stmt.setString(3, zaltanoCabecalho.getCnae());
        stmt.setString(4, zaltanoCabecalho.getCrt());
        stmt.setString(5, zaltanoCabecalho.getRegimeespecial());
        stmt.setString(6, zaltanoCabecalho.getCodfaixa());
        stmt.setString(7, zaltanoCabecalho.getAmb());
        stmt.setString(8, zaltanoCabecalho.getDia());
        stmt.setString(9, zaltanoCabecalho.getMes());
        stmt.setString(10, zaltanoCabecalho.getAno());
        stmt.setString(11, zaltanoCabecalho.getDthr());
        stmt.setString(12, zaltanoCabecalho.getProdenv());
        stmt.setString(13, zaltanoCabecalho.getProdret());
        stmt.setString(14, zaltanoCabecalho.getTransacao());
        stmt.setString(15, zaltanoCabecalho.getMensagem());
        stmt.setString(16, zaltanoCabecalho.getAces_primeiro());
        stmt.setString(17, zaltanoCabecalho.getAces_expirar());
        stmt.setString(18, zaltanoCabecalho.getVersao());
        stmt.execute();
        stmt.close();
        // The id comes from Funcoes.getUltimoId, called straight after execute. inserirRegraFiscal
        // copies it into every product, pending and sent row of this header.
        zaltanoCabecalho.setId(Funcoes.getUltimoId());
    }

    /**
     * Binds the group's 28 columns. The rates go through setDouble, which takes a primitive, so
     * they are never written as SQL null. Validity dates such as piscofins_dtvigini stay strings.
     */
    private void inserirZaltanoGrupo(ZaltanoGrupo zaltanoGrupo) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into imendesgrupo (codigo,ncm,cest,lista,tipo,codanp,piscofins_cstent,piscofins_cstsai,piscofins_aliqpis,piscofins_aliqcofins,piscofins_nri,piscofins_dtvigini,piscofins_dtvigfin,ipi_cstent,ipi_cstsai,ipi_aliqipi,ipi_codenq,ipi_ex,cbs_cclasstrib,cbs_descrcclasstrib,cbs_cst,cbs_descrcst,cbs_aliquota,cbs_reducao,cbs_reducaobccbs,cbs_amplegal,cbs_dtvigini,cbs_dtvigfin) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

        stmt.setString(1, zaltanoGrupo.getCodigo());
        stmt.setString(2, zaltanoGrupo.getNcm());
        stmt.setString(3, zaltanoGrupo.getCest());
        stmt.setString(4, zaltanoGrupo.getLista());
        stmt.setString(5, zaltanoGrupo.getTipo());
        stmt.setString(6, zaltanoGrupo.getCodanp());
        stmt.setString(7, zaltanoGrupo.getPiscofins_cstent());
        stmt.setString(8, zaltanoGrupo.getPiscofins_cstsai());
        stmt.setDouble(9, zaltanoGrupo.getPiscofins_aliqpis());
        stmt.setDouble(10, zaltanoGrupo.getPiscofins_aliqcofins());
        stmt.setString(11, zaltanoGrupo.getPiscofins_nri());
        stmt.setString(12, zaltanoGrupo.getPiscofins_dtvigini());
        stmt.setString(13, zaltanoGrupo.getPiscofins_dtvigfin());
        stmt.setString(14, zaltanoGrupo.getIpi_cstent());
        stmt.setString(15, zaltanoGrupo.getIpi_cstsai());
        stmt.setDouble(16, zaltanoGrupo.getIpi_aliqipi());
        stmt.setString(17, zaltanoGrupo.getIpi_codenq());
        stmt.setString(18, zaltanoGrupo.getIpi_ex());
        stmt.setString(19, zaltanoGrupo.getCbs_cclasstrib());
        stmt.setString(20, zaltanoGrupo.getCbs_descrcclasstrib());
        stmt.setString(21, zaltanoGrupo.getCbs_cst());
        stmt.setString(22, zaltanoGrupo.getCbs_descrcst());
        stmt.setDouble(23, zaltanoGrupo.getCbs_aliquota());
        stmt.setDouble(24, zaltanoGrupo.getCbs_reducao());
        stmt.setDouble(25, zaltanoGrupo.getCbs_reducaoBcCBS());
        stmt.setString(26, zaltanoGrupo.getCbs_amplegal());
        stmt.setString(27, zaltanoGrupo.getCbs_dtvigini());
        stmt.setString(28, zaltanoGrupo.getCbs_dtvigfin());
        stmt.execute();
        stmt.close();
        // inserirRegraFiscal reads this id back through g.getId() to fill the product links.
        zaltanoGrupo.setId(Funcoes.getUltimoId());
    }

    /**
     * Binds the rule's 41 columns, with the IBS fields at positions 32 to 41. Numeric fields go
     * through setDouble and so are never written as null.
     */
    private void inserirZaltanoRegra(ZaltanoRegra zaltanoRegra) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into imendesregra (codigo,uf,excecao,picmspdv,simbpdv,cst,csosn,aliqicms,reducaobcicms,reducaobcicmsst,aliqicmsst,iva,fcp,codbenef,pdifer,antecipado,cfopcompra,cfopvenda,cest,desonerado,icmsdeson,picmsefet,predbcefet,percisencao,estd_finalidade,dtvigini,dtvigfin,amplegal,indicdeduzdesonerado,motivodesoneracao,adremicms,ibs_cclasstrib,ibs_descrcclasstrib,ibs_cst,ibs_descrcst,ibs_ibsuf,ibs_ibsmun,ibs_reducaoaliqibs,ibs_amplegal,ibs_dtvigini,ibs_dtvigfin) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setString(1, zaltanoRegra.getCodigo());
        stmt.setString(2, zaltanoRegra.getUf());
        stmt.setString(3, zaltanoRegra.getExcecao());
        stmt.setDouble(4, zaltanoRegra.getPicmspdv());
        stmt.setString(5, zaltanoRegra.getSimbpdv());
        stmt.setString(6, zaltanoRegra.getCst());
        stmt.setString(7, zaltanoRegra.getCsosn());
        stmt.setDouble(8, zaltanoRegra.getAliqicms());
        stmt.setDouble(9, zaltanoRegra.getReducaobcicms());
        stmt.setDouble(10, zaltanoRegra.getReducaobcicmsst());
        stmt.setDouble(11, zaltanoRegra.getAliqicmsst());
        stmt.setDouble(12, zaltanoRegra.getIva());
        stmt.setDouble(13, zaltanoRegra.getFcp());
        stmt.setString(14, zaltanoRegra.getCodbenef());
        stmt.setDouble(15, zaltanoRegra.getPdifer());
        stmt.setString(16, zaltanoRegra.getAntecipado());
        stmt.setString(17, zaltanoRegra.getCfopcompra());
        stmt.setString(18, zaltanoRegra.getCfopvenda());
        stmt.setString(19, zaltanoRegra.getCest());
        stmt.setString(20, zaltanoRegra.getDesonerado());
        stmt.setDouble(21, zaltanoRegra.getIcmsdeson());
        stmt.setDouble(22, zaltanoRegra.getPicmsefet());
        stmt.setDouble(23, zaltanoRegra.getPredbcefet());
        stmt.setDouble(24, zaltanoRegra.getPercisencao());
        stmt.setString(25, zaltanoRegra.getEstd_finalidade());
        stmt.setString(26, zaltanoRegra.getDtvigini());
        stmt.setString(27, zaltanoRegra.getDtvigfin());
        stmt.setString(28, zaltanoRegra.getAmplegal());
        stmt.setString(29, zaltanoRegra.getIndicdeduzdesonerado());
        stmt.setString(30, zaltanoRegra.getMotivodesoneracao());
        stmt.setDouble(31, zaltanoRegra.getAdremicms());
        stmt.setString(32, zaltanoRegra.getIbs_cclasstrib());
        stmt.setString(33, zaltanoRegra.getIbs_descrcclasstrib());
        stmt.setString(34, zaltanoRegra.getIbs_cst());
        stmt.setString(35, zaltanoRegra.getIbs_descrcst());
        stmt.setDouble(36, zaltanoRegra.getIbs_ibsuf());
        stmt.setDouble(37, zaltanoRegra.getIbs_ibsmun());
        stmt.setDouble(38, zaltanoRegra.getIbs_reducaoaliqIBS());
        stmt.setString(39, zaltanoRegra.getIbs_amplegal());
        stmt.setString(40, zaltanoRegra.getIbs_dtvigini());
        stmt.setString(41, zaltanoRegra.getIbs_dtvigfin());
        stmt.execute();
        stmt.close();
        // This id is what each product link of the rule receives as id_imendesregra.
        zaltanoRegra.setId(Funcoes.getUltimoId());
    }

    /**
     * Writes one link row tying a product to the header, group and rule whose ids
     * inserirRegraFiscal has just set on it. No id is read back.
     */
    private void inserirZaltanoProduto(ZaltanoProduto zaltanoProduto) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into imendesproduto (id_imendescabecalho,id_imendesgrupo,id_imendesregra,id_produto,codigo_produto) values ( ?, ?, ?, ?, ?);");

        stmt.setInt(1, zaltanoProduto.getId_imendescabecalho());
        stmt.setInt(2, zaltanoProduto.getId_imendesgrupo());
        stmt.setInt(3, zaltanoProduto.getId_imendesregra());
        stmt.setInt(4, zaltanoProduto.getId_produto());
        stmt.setString(5, zaltanoProduto.getCodigo_produto());

        stmt.execute();
        stmt.close();
    }

    /**
     * Stores a product the import lists as pending under its header. inserirPendentes later copies
     * these rows into the pending table that limpaTabelas does not clear.
     */
    private void inserirZaltanoProdutoPendente(ZaltanoProdutoPendente zaltanoProdutoPendente) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into imendesprodutopendente (id_imendescabecalho,id_produto,codigo_produto,codigo_barras) values ( ?, ?, ?, ?);");

        stmt.setInt(1, zaltanoProdutoPendente.getId_imendescabecalho());
        stmt.setInt(2, zaltanoProdutoPendente.getId_produto());
        stmt.setString(3, zaltanoProdutoPendente.getCodigo_produto());
        stmt.setString(4, zaltanoProdutoPendente.getCodigo_barras());

        stmt.execute();
        stmt.close();
    }

    /**
     * Stores a product that was sent, with its tipo_codigo and code. getListaProdutoEnviado reads
     * these back joined to produto.
     */
    private void inserirZaltanoProdutoEnviado(ZaltanoProdutoEnviado zaltanoProdutoEnviado) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into imendesprodutoenviado (id_imendescabecalho,id_produto,tipo_codigo,codigo_produto) values ( ?, ?, ?, ?);");

        stmt.setInt(1, zaltanoProdutoEnviado.getId_imendescabecalho());
        stmt.setInt(2, zaltanoProdutoEnviado.getId_produto());
        stmt.setString(3, zaltanoProdutoEnviado.getTipo_codigo());
        stmt.setString(4, zaltanoProdutoEnviado.getCodigo_produto());

        stmt.execute();
        stmt.close();
    }

    /**
     * Also called by inserirHistorico for each header row. isUltimaConsultaZaltanoMais30Dias reads
     * this table back by cnpj, amb and mensagem.
     */
    public void inserirZaltanoHistorico(ZaltanoHistorico zaltanoHistorico) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into imendeshistorico (id_empresa,cnpj,amb,dthr,prodenv,prodret,transacao,mensagem) values ( ?, ?, ?, ?, ?, ?, ?, ?);");

        stmt.setInt(1, zaltanoHistorico.getId_empresa());
        stmt.setString(2, zaltanoHistorico.getCnpj());
        stmt.setString(3, zaltanoHistorico.getAmb());
        stmt.setString(4, zaltanoHistorico.getDthr());
        stmt.setString(5, zaltanoHistorico.getProdenv());
        stmt.setString(6, zaltanoHistorico.getProdret());
        stmt.setString(7, zaltanoHistorico.getTransacao());
        stmt.setString(8, zaltanoHistorico.getMensagem());
        stmt.execute();
        stmt.close();
    }

    /**
     * processado is stored as given. The list and count methods return only rows whose value is
     * 'NAO', and atualizaAlterados sets 'SIM', so a row written with any other value never appears
     * in those lists.
     */
    public void inserirZaltanoAlterados(ZaltanoAlterados zaltanoAlterados) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into imendesalterados (id_empresa,id_produto,codigointerno,codigo,dtultcons,dtrev,processado) values ( ?, ?, ?, ?, ?, ?, ?);");

        stmt.setInt(1, zaltanoAlterados.getId_empresa());
        stmt.setInt(2, zaltanoAlterados.getId_produto());
        stmt.setString(3, zaltanoAlterados.getCodigointerno());
        stmt.setString(4, zaltanoAlterados.getCodigo());
        stmt.setString(5, zaltanoAlterados.getDtultcons());
        stmt.setString(6, zaltanoAlterados.getDtrev());
        stmt.setString(7, zaltanoAlterados.getProcessado());
        stmt.execute();
        stmt.close();
    }

    /**
     * inserirPendentes calls this with processado 'NAO'. verificaProdutoPendentes and the pending
     * lists only see rows with that value.
     */
    public void inserirZaltanoPendentes(ZaltanoPendentes zaltanoPendentes) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into imendespendentes (id_empresa,id_produto,codigo_produto,processado) values ( ?, ?, ?, ?);");

        stmt.setInt(1, zaltanoPendentes.getId_empresa());
        stmt.setInt(2, zaltanoPendentes.getId_produto());
        stmt.setString(3, zaltanoPendentes.getCodigo_produto());
        stmt.setString(4, zaltanoPendentes.getProcessado());
        stmt.execute();
        stmt.close();
    }

    /**
     * Inserts a config row without reading back its id. alterarZaltanoConfig needs that id, which
     * getZaltanoConfig fills.
     */
    public void inserirZaltanoConfig(ZaltanoConfig zaltanoConfig) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into imendesconfig (id_empresa,regime_especial,cod_faixa,amb,contribuinte_perfil,pode_sanear_ipi,quantidade_produto_consulta,token_codigo,ativo) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?);");

        stmt.setInt(1, zaltanoConfig.getId_empresa());
        stmt.setString(2, zaltanoConfig.getRegime_especial());
        stmt.setString(3, zaltanoConfig.getCod_faixa());
        stmt.setString(4, zaltanoConfig.getAmb());
        stmt.setString(5, zaltanoConfig.getContribuinte_perfil());
        stmt.setString(6, zaltanoConfig.getPode_sanear_ipi());
        stmt.setInt(7, zaltanoConfig.getQuantidade_produto_consulta());
        stmt.setString(8, zaltanoConfig.getToken_codigo());
        stmt.setString(9, zaltanoConfig.getAtivo());
        stmt.execute();
        stmt.close();
    }
    
    /**
     * Turns staged product links into ixvino rows. For each result row it derives the CST, builds
     * a descriptive name and resolves the reference ids. It then inserts or updates ixvino, keyed
     * by UF, group code and rule code, followed by the matching class-trib row for id_sytebex 7.
     */
    private void inserirIxviNo() throws Exception {
        IxviNoDao ixviNoDao = new IxviNoDao();
                     
        // Grouping by NCM, group and rule handles each combination once, however many products
        // share it. Rules whose uf has no row in estados, and headers whose company has no config
        // row, drop out of the inner joins and produce no ixvino row.
        PreparedStatement stmt = this.getConnection().prepareStatement("select p.*,g.*,r.*,c.id_empresa,c.crt,ic.pode_sanear_ipi,u.id,u.uf from imendesproduto p inner join imendescabecalho c on c.id = p.id_imendescabecalho inner join imendesconfig ic on ic.id_empresa = c.id_empresa inner join imendesgrupo g on g.id = p.id_imendesgrupo inner join imendesregra r on r.id = p.id_imendesregra inner join estados u on r.uf = u.uf group by g.ncm,p.id_imendesgrupo,p.id_imendesregra ;");
        ResultSet rs = stmt.executeQuery();
        // One timestamp for the whole run, so every ixvino touched here carries the same
        // zaltano_datahora_alteracao.
        String dataHoraPC = Funcoes.getDataHoraPC();
        while (rs.next()) {
            IxviNo_2 ixviNo = new IxviNo_2();
            String crt = rs.getString("c.crt");
            // A CRT of '1' takes the CSOSN as is. Any other CRT drops the first character of the
            // CST, so '060' becomes '60'. A null crt throws at this point.
            String cst = (crt.equals("1")) ? rs.getString("csosn") : rs.getString("cst").substring(1);
            //De/Para cst 61 e csosn 500 
            if ((rs.getString("cst").length() > 1) && (rs.getString("cst").substring(1).equals("61")) && (rs.getString("csosn").equals("500"))) {
                // Even under CRT '1', a rule with CST '061' and CSOSN '500' ends up with '61'
                // instead of '500'. The length check keeps substring(1) from running on an empty
                // CST.
                cst = rs.getString("cst").substring(1);
            }
            
            String uf = rs.getString("r.uf");
            // Values are read once into locals because the name, the ixvino fields and the
            // class-trib row all use them.
            double icms = rs.getDouble("picmspdv");
            double redBcIcms = rs.getDouble("reducaobcicms");
            double icmsSt = rs.getDouble("aliqicmsst");
            double redBcIcmsSt = rs.getDouble("reducaobcicmsst");
            double iva = rs.getDouble("iva");
            String pisCofinsCst = rs.getString("piscofins_cstsai");
            double aliqPis = rs.getDouble("piscofins_aliqpis");
            double aliqCofins = rs.getDouble("piscofins_aliqcofins");
            String cClassTrib = rs.getString("g.cbs_cclasstrib");
            
            // The name lists only the parts that apply. UF, CST and ICMS are always present; each
            // reduction, the ST rate and IVA only when above zero. With uf 'SP', cst '60', icms 18
            // and everything else 0, it starts 'SP CST 60 ICMS ' followed by 18 as formatted by
            // Funcoes.formatoReal2Casas.
            StringBuilder nome = new StringBuilder();
            nome.append(uf).append(" CST ").append(cst).append(" ICMS ").append(Funcoes.formatoReal2Casas(icms));

            if (redBcIcms > 0) {
                nome.append(" RED BC ICMS ").append(Funcoes.formatoReal2Casas(redBcIcms));
            }

            if (icmsSt > 0) {
                nome.append(" ICMS ST ").append(Funcoes.formatoReal2Casas(icmsSt));
            }

            if (redBcIcmsSt > 0) {
                nome.append(" RED BC ICMS ST ").append(Funcoes.formatoReal2Casas(redBcIcmsSt));
            }

            if (iva > 0) {
                nome.append(" IVA ").append(Funcoes.formatoReal2Casas(iva));
            }

            // PIS and COFINS both show the single piscofins_cstsai, each followed by its rate only
            // when above zero. For CST '04' with zero rates, the tail reads ' PIS 04 COFINS 04
            // MONOFASICO'.
            nome.append(" PIS ").append(pisCofinsCst);                
            if (aliqPis > 0) {
                nome.append(" ").append(Funcoes.formatoReal2Casas(aliqPis));
            }
            
            nome.append(" COFINS ").append(pisCofinsCst);
            if (aliqCofins > 0) {
                nome.append(" ").append(Funcoes.formatoReal2Casas(aliqCofins));
            }

            if ("04".equals(pisCofinsCst)) {
                nome.append(" MONOFASICO");
            }
            
            ixviNo.setZaltano_codigo_grupo(rs.getString("g.codigo"));

            // Missing codes map to 0 from getIdNcm, getIdCst and getIdCfop, but to 1 from
            // getIdCest. A group with an empty or unknown CEST therefore points at cest row 1.
            ixviNo.setId_ncm(getIdNcm(rs.getString("g.ncm")));
            ixviNo.setId_cest(getIdCest(rs.getString("g.cest")));
            ixviNo.setId_cst(getIdCst(cst));
            // The estados id comes straight from the join on r.uf, so no separate lookup is
            // needed.
            ixviNo.setId_estado(rs.getInt("u.id"));
            ixviNo.setId_cfop(getIdCfop(rs.getString("r.cfopvenda")));
            ixviNo.setNome(nome.toString());
            ixviNo.setUf(uf);
            ixviNo.setNcm(rs.getString("g.ncm"));
            ixviNo.setAtivo("1");
            // genero is the first two characters of the NCM, so '22030000' gives '22'. An NCM
            // shorter than two characters throws here.
            ixviNo.setGenero(rs.getString("g.ncm").substring(0, 2));
            
            //Regra Especial
                if ((crt.equals("1") || (crt.equals("2"))) && (pisCofinsCst.equals("01") || pisCofinsCst.equals("06"))) {
                    ixviNo.setPis_saida("49");
                    ixviNo.setCofins_saida("49");
                } else {
                    ixviNo.setPis_saida(pisCofinsCst);
                    ixviNo.setCofins_saida(pisCofinsCst);
                }

            ixviNo.setPis_saida_aliquota(aliqPis);
            // The single piscofins_nri value fills both the PIS and the COFINS NRI.
            ixviNo.setPis_nri(rs.getString("piscofins_nri"));
            ixviNo.setCofins_saida_aliquota(aliqCofins);
            ixviNo.setCofins_nri(rs.getString("piscofins_nri"));
            // IPI fields are copied only when the company config has pode_sanear_ipi 'S'.
            // Otherwise they are set to empty strings and a 0 rate.
            if (rs.getString("ic.pode_sanear_ipi").equals("S")) {
                ixviNo.setIpi_cst(rs.getString("ipi_cstsai"));
                ixviNo.setIpi_aliquota(rs.getDouble("ipi_aliqipi"));
                ixviNo.setIpi_codigo_enquadramento(rs.getString("ipi_codenq"));
                ixviNo.setIpi_ex(rs.getString("ipi_ex"));
            } else {
                ixviNo.setIpi_cst("");
                ixviNo.setIpi_aliquota(0);
                ixviNo.setIpi_codigo_enquadramento("");
                ixviNo.setIpi_ex("");
            }
            ixviNo.setZaltano_codigo_regra(rs.getString("r.codigo"));
            // origem is the first character of the CST, or of the CSOSN when the CST is empty, so
            // CST '060' gives '0'. With both empty, substring(0, 1) throws.
            ixviNo.setOrigem((rs.getString("cst") + rs.getString("csosn")).substring(0, 1));
            // The stored ICMS rate excludes FCP, which is kept separately. aliqicms 20 with fcp 2
            // stores 18 here and 2 in icms_fcp_aliquota.
            ixviNo.setIcms_saida_aliquota(rs.getDouble("aliqicms") - rs.getDouble("fcp"));
            ixviNo.setIcms_saida_aliquota_red_base_calc(redBcIcms);
            ixviNo.setIcms_st_aliquota(icmsSt);
            ixviNo.setIcms_st_red_base_calc_aliquota(rs.getDouble("reducaobcicmsst"));
            ixviNo.setIcms_iva(iva);
            ixviNo.setIcms_fcp_aliquota(rs.getDouble("fcp"));
            ixviNo.setIcms_codigo_beneficio_fiscal(rs.getString("codbenef"));
            ixviNo.setIcms_difererimento_aliquota(rs.getDouble("pdifer"));
            // desonerado, amplegal and motivodesoneracao go through ZaltanoFuncoes helpers rather
            // than being copied raw.
            ixviNo.setIcms_pode_desonerado(ZaltanoFuncoes.podeDesonerado(rs.getString("desonerado")));
            ixviNo.setIcms_desonerado_aliquota(rs.getDouble("icmsdeson"));
            ixviNo.setIcms_isencao_aliquota(rs.getDouble("percisencao"));
            ixviNo.setIcms_observacao_fiscal(ZaltanoFuncoes.removerCaracteres(rs.getString("amplegal")));
            ixviNo.setIcms_indic_deduz_desonerado(rs.getString("indicdeduzdesonerado"));
            ixviNo.setIcms_efetivo_aliquota(rs.getDouble("picmsefet"));
            ixviNo.setIcms_efetivo_aliquota_red_base_calc(rs.getDouble("predbcefet"));
            ixviNo.setIcms_motivo_desonerado(ZaltanoFuncoes.motivoDesoneracao(rs.getString("motivodesoneracao")));
            // Every row in this run gets the same timestamp, read once before the loop.
            ixviNo.setZaltano_datahora_alteracao(dataHoraPC);
                       
            // The lookup uses UF, group code and rule code but not the NCM. A later result row
            // with the same three values updates the row an earlier one inserted.
            int idIxviNo = this.getIdIxviNo(ixviNo.getUf(), ixviNo.getZaltano_codigo_grupo(), ixviNo.getZaltano_codigo_regra());
            
            // Correlacão da tabela GrupoTributacaocClassTrib
            IxviNoCClassTrib grupoTributacaocClassTrib = new IxviNoCClassTrib();
            // id_sytebex is fixed at 7 for every correlation row written here, and
            // getIdIxviNoCclassTrib searches with that same value.
            grupoTributacaocClassTrib.setId_sytebex(7);
            grupoTributacaocClassTrib.setId_ncm(ixviNo.getId_ncm());
            // Each correlation row needs two CstDao lookups: one for the CBS CST and one for the
            // annex of the class-trib id resolved just below. getIdCClassTrib gives 0 when the
            // class-trib code is unknown.
            grupoTributacaocClassTrib.setId_cclasstribcst(new CstDao().getcClassTribCst(rs.getString("g.cbs_cst")).getId());
            grupoTributacaocClassTrib.setId_cclasstrib(getIdCClassTrib(cClassTrib));
            grupoTributacaocClassTrib.setId_cclasstribanexo(new CstDao().getCClassTribAnexoPorCclassTrib(grupoTributacaocClassTrib.getId_cclasstrib()).getId());
            grupoTributacaocClassTrib.setCclasstrib(cClassTrib);

            // CBS values come from the group and IBS values from the rule. Products sharing a
            // group but taxed under different rules therefore get different IBS figures.
            grupoTributacaocClassTrib.setCbs_aliquota(rs.getDouble("g.cbs_aliquota"));
            grupoTributacaocClassTrib.setCbs_reducao_aliquota(rs.getDouble("g.cbs_reducao"));
            grupoTributacaocClassTrib.setCbs_reducao_bc(rs.getDouble("g.cbs_reducaobccbs"));
            grupoTributacaocClassTrib.setCbs_amparolegal(rs.getString("g.cbs_amplegal"));

            grupoTributacaocClassTrib.setIbs_aliquotauf(rs.getDouble("r.ibs_ibsuf"));
            grupoTributacaocClassTrib.setIbs_aliquotamun(rs.getDouble("r.ibs_ibsmun"));
            grupoTributacaocClassTrib.setIbs_reducao_aliquota(rs.getDouble("r.ibs_reducaoaliqibs"));
            grupoTributacaocClassTrib.setIbs_amparolegal(rs.getString("r.ibs_amplegal"));
            grupoTributacaocClassTrib.setAtivo("1");
            
            // For a new ixvino, the code inserts it and then uses the id ixviNo carries after
            // ixviNoDao.inserir, so that call must have set it. For an existing ixvino, it updates
            // it and then updates its active correlation, or inserts one if none is active.
            if (idIxviNo == 0) {
                ixviNoDao.inserir(ixviNo);
                grupoTributacaocClassTrib.setId_ixvino(ixviNo.getId());
                ixviNoDao.inserirGrupoTributacaocClassTrib(grupoTributacaocClassTrib);
            } else {                              
                ixviNo.setId(idIxviNo);
                ixviNoDao.alterar(ixviNo);

                grupoTributacaocClassTrib.setId_ixvino(idIxviNo);
                // Searches only active correlation rows for this ixvino and id_sytebex 7.
                int idIxviNoCclassTrib = getIdIxviNoCclassTrib(idIxviNo, grupoTributacaocClassTrib.getId_sytebex());
                if (idIxviNoCclassTrib == 0) {
                    ixviNoDao.inserirGrupoTributacaocClassTrib(grupoTributacaocClassTrib);
                } else {
                    ixviNoDao.alterarIxviNoCclasstrib(grupoTributacaocClassTrib);
                }                
            }
        }
        rs.close();
        stmt.close();
    }
    
    /**
     * Points each linked product at the ixvino row whose group and rule codes match its link,
     * copying ixvino's NCM and CEST ids and origem, the header's dthr and the group's ANP code.
     * The join does not compare UF, so ixvino rows of several UFs can match one link. A product is
     * updated once per matching row, and the row read last decides its values.
     */
    private void atualizaCorrelacao() throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select p.id_produto,gt.*,c.dthr,g.codanp from imendesproduto p inner join imendesgrupo g on g.id = p.id_imendesgrupo inner join imendesregra r on r.id = p.id_imendesregra inner join imendescabecalho c on c.id = p.id_imendescabecalho inner join ixvino gt on g.codigo = gt.zaltano_codigo_grupo and r.codigo = zaltano_codigo_regra;");

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            // A fresh update statement is prepared and closed for each row of the select.
            PreparedStatement stmtUpdate = this.getConnection().prepareStatement("update produto set id_ixvino=?,id_ncm=?,id_cest=?,origem_produto=?,zaltano_datahoraalteracacao=?,comb_cprodanp=? where id=?;");
            // The bare "id" is read from gt.*, because the select takes no other id column, so
            // this is the ixvino id.
            stmtUpdate.setInt(1, rs.getInt("id"));
            stmtUpdate.setInt(2, rs.getInt("id_ncm"));
            stmtUpdate.setInt(3, rs.getInt("id_cest"));
            stmtUpdate.setString(4, rs.getString("origem"));
            stmtUpdate.setString(5, rs.getString("c.dthr"));
            stmtUpdate.setString(6, rs.getString("g.codanp"));
            // The only key of the update is the product id from the link row.
            stmtUpdate.setInt(7, rs.getInt("id_produto"));
            stmtUpdate.executeUpdate();
            stmtUpdate.close();
        }
        rs.close();
        stmt.close();
    }

    private void atualizaAlterados() throws Exception {
        // Marks as 'SIM' every changed-product row whose id_produto appears among the staged
        // links, for any company. Rows for products that received no rule keep 'NAO' and stay in
        // the lists.
        PreparedStatement stmt = this.getConnection().prepareStatement("update imendesproduto p inner join imendesalterados pa on p.id_produto = pa.id_produto set pa.processado = ?;");
        stmt.setString(1, "SIM");
        stmt.executeUpdate();
        stmt.close();
    }

    private void atualizaPendentes() throws Exception {
        // Same marking for the pending table: only products that now have a staged link move to
        // 'SIM'.
        PreparedStatement stmt = this.getConnection().prepareStatement("update imendesproduto p inner join imendespendentes pp on p.id_produto = pp.id_produto set pp.processado = ?;");
        stmt.setString(1, "SIM");
        stmt.executeUpdate();
        stmt.close();
    }

    private void atualizaAnp() throws Exception {
        // Copies the ANP description onto products whose comb_cprodanp matches both a staged
        // group's codanp and an anp row. Products with no such match keep their comb_descanp.
        PreparedStatement stmt = this.getConnection().prepareStatement("UPDATE produto prod INNER JOIN imendesgrupo im ON prod.comb_cprodanp = im.codanp INNER JOIN anp anp ON im.codanp = anp.codigo SET prod.comb_descanp = anp.descricao;");
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Stores the internal code and name returned for a product. id_produto is bound as a string
     * and compared against produto.id.
     */
    public void atualizaProdutosZaltano(String id_produto, String codigointerno, String produtoNome) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("update produto set zaltano_codigointerno = ?, zaltano_produtonome = ? where id = ?");
        stmt.setString(1, codigointerno);
        stmt.setString(2, produtoNome);
        stmt.setString(3, id_produto);
        stmt.executeUpdate();
        stmt.close();
    }
    
    /**
     * Sets codigo_produto on every pending row of that product, whatever its processado value.
     */
    public void atualizaProdutosPendentes(String id_produto, String codigoZaltano) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("update imendespendentes set codigo_produto = ? where id_produto = ?");
        stmt.setString(1, codigoZaltano);
        stmt.setString(2, id_produto);
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Overwrites all 28 group columns, codigo included, on the row with the group's id.
     * inserirRegraFiscal takes that id from getIdGrupo.
     */
    private void alterarZaltanoGrupo(ZaltanoGrupo zaltanoGrupo) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("update imendesgrupo set codigo = ?,ncm = ?,cest = ?,lista = ?,tipo = ?,codanp = ?,piscofins_cstent = ?,piscofins_cstsai = ?,piscofins_aliqpis = ?,piscofins_aliqcofins = ?,piscofins_nri = ?,piscofins_dtvigini = ?,piscofins_dtvigfin = ?,ipi_cstent = ?,ipi_cstsai = ?,ipi_aliqipi = ?,ipi_codenq = ?,ipi_ex = ?,cbs_cclasstrib = ?,cbs_descrcclasstrib = ?,cbs_cst = ?,cbs_descrcst = ?,cbs_aliquota = ?,cbs_reducao = ?,cbs_reducaobccbs = ?,cbs_amplegal = ?,cbs_dtvigini = ?,cbs_dtvigfin = ? where id = ?;");
        stmt.setString(1, zaltanoGrupo.getCodigo());
        stmt.setString(2, zaltanoGrupo.getNcm());
        stmt.setString(3, zaltanoGrupo.getCest());
        stmt.setString(4, zaltanoGrupo.getLista());
        stmt.setString(5, zaltanoGrupo.getTipo());
        stmt.setString(6, zaltanoGrupo.getCodanp());
        stmt.setString(7, zaltanoGrupo.getPiscofins_cstent());
        stmt.setString(8, zaltanoGrupo.getPiscofins_cstsai());
        stmt.setDouble(9, zaltanoGrupo.getPiscofins_aliqpis());
        stmt.setDouble(10, zaltanoGrupo.getPiscofins_aliqcofins());
        stmt.setString(11, zaltanoGrupo.getPiscofins_nri());
        stmt.setString(12, zaltanoGrupo.getPiscofins_dtvigini());
        stmt.setString(13, zaltanoGrupo.getPiscofins_dtvigfin());
        stmt.setString(14, zaltanoGrupo.getIpi_cstent());
        stmt.setString(15, zaltanoGrupo.getIpi_cstsai());
        stmt.setDouble(16, zaltanoGrupo.getIpi_aliqipi());
        stmt.setString(17, zaltanoGrupo.getIpi_codenq());
        stmt.setString(18, zaltanoGrupo.getIpi_ex());
        stmt.setString(19, zaltanoGrupo.getCbs_cclasstrib());
        stmt.setString(20, zaltanoGrupo.getCbs_descrcclasstrib());
        stmt.setString(21, zaltanoGrupo.getCbs_cst());
        stmt.setString(22, zaltanoGrupo.getCbs_descrcst());
        stmt.setDouble(23, zaltanoGrupo.getCbs_aliquota());
        stmt.setDouble(24, zaltanoGrupo.getCbs_reducao());
        stmt.setDouble(25, zaltanoGrupo.getCbs_reducaoBcCBS());
        stmt.setString(26, zaltanoGrupo.getCbs_amplegal());
        stmt.setString(27, zaltanoGrupo.getCbs_dtvigini());
        stmt.setString(28, zaltanoGrupo.getCbs_dtvigfin());
        stmt.setInt(29, zaltanoGrupo.getId());
        stmt.execute();
        stmt.close();
    }
    
    /**
     * Binds 31 rule columns and the id as parameter 32. The IBS columns written by
     * inserirZaltanoRegra are not part of this update.
     */
    private void alterarZaltanoRegra(ZaltanoRegra zaltanoRegra) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("update imendesregra set codigo = ?,uf = ?,excecao = ?,picmspdv = ?,simbpdv = ?,cst = ?,csosn = ?,aliqicms = ?,reducaobcicms = ?,reducaobcicmsst = ?,aliqicmsst = ?,iva = ?,fcp = ?,codbenef = ?,pdifer = ?,antecipado = ?,cfopcompra = ?,cfopvenda = ?,cest = ?,desonerado = ?,icmsdeson = ?,picmsefet = ?,predbcefet = ?,percisencao = ?,estd_finalidade = ?,dtvigini = ?,dtvigfin = ?,amplegal = ?,indicdeduzdesonerado = ?,motivodesoneracao = ?,adremicms = ? where id = ?;");

        stmt.setString(1, zaltanoRegra.getCodigo());
        stmt.setString(2, zaltanoRegra.getUf());
        stmt.setString(3, zaltanoRegra.getExcecao());
        stmt.setDouble(4, zaltanoRegra.getPicmspdv());
        stmt.setString(5, zaltanoRegra.getSimbpdv());
        stmt.setString(6, zaltanoRegra.getCst());
        stmt.setString(7, zaltanoRegra.getCsosn());
        stmt.setDouble(8, zaltanoRegra.getAliqicms());
        stmt.setDouble(9, zaltanoRegra.getReducaobcicms());
        stmt.setDouble(10, zaltanoRegra.getReducaobcicmsst());
        stmt.setDouble(11, zaltanoRegra.getAliqicmsst());
        stmt.setDouble(12, zaltanoRegra.getIva());
        stmt.setDouble(13, zaltanoRegra.getFcp());
        stmt.setString(14, zaltanoRegra.getCodbenef());
        stmt.setDouble(15, zaltanoRegra.getPdifer());
        stmt.setString(16, zaltanoRegra.getAntecipado());
        stmt.setString(17, zaltanoRegra.getCfopcompra());
        stmt.setString(18, zaltanoRegra.getCfopvenda());
        stmt.setString(19, zaltanoRegra.getCest());
        stmt.setString(20, zaltanoRegra.getDesonerado());
        stmt.setDouble(21, zaltanoRegra.getIcmsdeson());
        stmt.setDouble(22, zaltanoRegra.getPicmsefet());
        stmt.setDouble(23, zaltanoRegra.getPredbcefet());
        stmt.setDouble(24, zaltanoRegra.getPercisencao());
        stmt.setString(25, zaltanoRegra.getEstd_finalidade());
        stmt.setString(26, zaltanoRegra.getDtvigini());
        stmt.setString(27, zaltanoRegra.getDtvigfin());
        stmt.setString(28, zaltanoRegra.getAmplegal());
        stmt.setString(29, zaltanoRegra.getIndicdeduzdesonerado());
        stmt.setString(30, zaltanoRegra.getMotivodesoneracao());
        stmt.setDouble(31, zaltanoRegra.getAdremicms());

        stmt.setInt(32, zaltanoRegra.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Rewrites every config column, id_empresa included, on the row whose id is getId(), the value
     * getZaltanoConfig loads.
     */
    public void alterarZaltanoConfig(ZaltanoConfig zaltanoConfig) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("update imendesconfig set id_empresa = ?,regime_especial = ?,cod_faixa = ?,amb = ?,contribuinte_perfil = ?,pode_sanear_ipi = ?,quantidade_produto_consulta = ?,token_codigo = ?,ativo = ? where id = ?;");

        stmt.setInt(1, zaltanoConfig.getId_empresa());
        stmt.setString(2, zaltanoConfig.getRegime_especial());
        stmt.setString(3, zaltanoConfig.getCod_faixa());
        stmt.setString(4, zaltanoConfig.getAmb());
        stmt.setString(5, zaltanoConfig.getContribuinte_perfil());
        stmt.setString(6, zaltanoConfig.getPode_sanear_ipi());
        stmt.setInt(7, zaltanoConfig.getQuantidade_produto_consulta());
        stmt.setString(8, zaltanoConfig.getToken_codigo());
        stmt.setString(9, zaltanoConfig.getAtivo());

        stmt.setInt(10, zaltanoConfig.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Copies each staged pending product into the pending table with processado 'NAO', taking
     * id_empresa from its header. A code already pending with 'NAO' is skipped. Because the check
     * runs per row, a code repeated in the staging table is inserted only once.
     */
    private void inserirPendentes() throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from imendesprodutopendente imp inner join imendescabecalho cab on cab.id = imp.id_imendescabecalho ;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            if (!verificaProdutoPendentes(rs.getString("codigo_produto"))) {
                ZaltanoPendentes zaltanoPendentes = new ZaltanoPendentes();
                zaltanoPendentes.setId_empresa(rs.getInt("id_empresa"));
                zaltanoPendentes.setId_produto(rs.getInt("id_produto"));
                zaltanoPendentes.setCodigo_produto(rs.getString("codigo_produto"));
                zaltanoPendentes.setProcessado("NAO");
                this.inserirZaltanoPendentes(zaltanoPendentes);
            }
        }
        rs.close();
        stmt.close();
    }
    
    private void inserirHistorico() throws Exception {
        // Reads every header row, which after limpaTabelas means only those of the latest import.
        PreparedStatement stmt = this.getConnection().prepareStatement("select id_empresa,cnpj,amb,dthr,prodenv,prodret,transacao,mensagem from imendescabecalho;");

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ZaltanoHistorico zaltanoHistorico = new ZaltanoHistorico();
            zaltanoHistorico.setId_empresa(rs.getInt("id_empresa"));
            zaltanoHistorico.setCnpj(rs.getString("cnpj"));
            zaltanoHistorico.setAmb(rs.getString("amb"));
            zaltanoHistorico.setDthr(rs.getString("dthr"));
            zaltanoHistorico.setProdenv(rs.getString("prodenv"));
            zaltanoHistorico.setProdret(rs.getString("prodret"));
            zaltanoHistorico.setTransacao(rs.getString("transacao"));
            zaltanoHistorico.setMensagem(rs.getString("mensagem"));
            inserirZaltanoHistorico(zaltanoHistorico);
        }
        rs.close();
        stmt.close();
    }

    /**
     * Adds each distinct group NCM missing from the ncm table as an active row with description
     * 'Integracao Zaltano' and empty ex, key and version.
     */
    private void inserirNcm() throws Exception {
        NcmDao ncmDao = new NcmDao();
        PreparedStatement stmt = this.getConnection().prepareStatement("select ncm from imendesgrupo where ncm not in (SELECT codigo FROM ncm) group by ncm order by ncm;");

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Ncm_2 ncm = new Ncm_2();
            ncm.setCodigo(rs.getString("ncm"));
            ncm.setEx("");
            ncm.setDescricao("Integracao Zaltano");
            ncm.setChave("");
            ncm.setVersao("");
            ncm.setAtivo("1");
            ncmDao.inserir(ncm);
        }
        rs.close();
        stmt.close();
    }

    /**
     * Adds each non-empty group CEST missing from the cest table, with an empty description.
     * Grouping by cest and ncm means a CEST seen with two NCMs is inserted twice, once per NCM.
     */
    private void inserirCest() throws Exception {
        CestDao cestDao = new CestDao();
        PreparedStatement stmt = this.getConnection().prepareStatement("select cest,ncm from imendesgrupo where cest <> '' and cest not in (SELECT cest FROM cest) group by cest,ncm;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cest_2 cest = new Cest_2();
            cest.setCest(rs.getString("cest"));
            cest.setNcm(rs.getString("ncm"));
            cest.setDescricao("");
            cestDao.inserir(cest);
        }
        rs.close();
        stmt.close();
    }

    /**
     * Works like inserirCest but for CEST codes set on rules, limited to rules with product links
     * and paired with their group's NCM. These rows get description 'Integracao Zaltano'.
     */
    private void inserirCestUf() throws Exception {
        CestDao cestDao = new CestDao();
        PreparedStatement stmt = this.getConnection().prepareStatement("SELECT r.cest,g.ncm FROM imendesproduto p inner join imendesregra r on p.id_imendesregra = r.id inner join imendesgrupo g on p.id_imendesgrupo = g.id where r.cest <> '' and r.cest not in (SELECT cest FROM cest ) group by r.cest,g.ncm;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cest_2 cest = new Cest_2();
            cest.setCest(rs.getString("r.cest"));
            cest.setNcm(rs.getString("g.ncm"));
            cest.setDescricao("Integracao Zaltano");
            cestDao.inserir(cest);
        }
        rs.close();
        stmt.close();
    }

    private void inserirCfop() throws Exception {
        CfopDao cfopDao = new CfopDao();
        // Each distinct cfopvenda not yet in cfop becomes an active row described as 'Integracao
        // Zaltano'.
        PreparedStatement stmt = this.getConnection().prepareStatement("select cfopvenda from imendesregra where cfopvenda not in (SELECT codigocfop FROM cfop) group by cfopvenda;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cfop_2 cfop = new Cfop_2();
            cfop.setCodigocfop(rs.getString("cfopvenda"));
            cfop.setDescricao("Integracao Zaltano");
            cfop.setAplicacao("Integracao Zaltano");
            cfop.setAtivo("1");
            cfopDao.inserir(cfop);
        }
        rs.close();
        stmt.close();
    }

    private void inserirCst() throws Exception {
        CstDao cstDao = new CstDao();
        // SQL SUBSTRING(cst, 2) is 1-based and drops the first character, matching substring(1)
        // below. So '060' is checked and stored as '60', with tabela 'A'.
        PreparedStatement stmt = this.getConnection().prepareStatement("select cst from imendesregra where cst <> '' and SUBSTRING(cst, 2) not in (SELECT codigotributario FROM cst ) group by cst;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cst_2 cst = new Cst_2();
            cst.setCodigo_tributario(rs.getString("cst").substring(1, rs.getString("cst").length()));
            cst.setDescricao("Integracao Zaltano");
            cst.setCodigo_fiscal("");
            cst.setIcms(0);
            cst.setAtivo("1");
            cst.setTabela("A");
            cstDao.inserir(cst);
        }
        rs.close();
        stmt.close();
    }

    private void inserirCsosn() throws Exception {
        CstDao cstDao = new CstDao();
        // CSOSN codes are compared and stored whole, such as '500', with tabela 'B'. getIdCst
        // later finds them by codigotributario alone.
        PreparedStatement stmt = this.getConnection().prepareStatement("select csosn from imendesregra where csosn <> '' and csosn not in (SELECT codigotributario FROM cst ) group by csosn;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cst_2 cst = new Cst_2();
            cst.setCodigo_tributario(rs.getString("csosn"));
            cst.setDescricao("Integracao Zaltano");
            cst.setCodigo_fiscal("");
            cst.setIcms(0);
            cst.setAtivo("1");
            cst.setTabela("B");
            cstDao.inserir(cst);
        }
        rs.close();
        stmt.close();
    }
    /**
     * Returns each sent product joined to produto for its name, barcode and internal code. The
     * inner join leaves out sent rows whose product does not exist.
     */
    public ArrayList<ZaltanoProdutoEnviado> getListaProdutoEnviado() throws Exception {
        ArrayList<ZaltanoProdutoEnviado> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select ip.*,p.nome,p.codigo_barras,p.zaltano_codigointerno  from imendesprodutoenviado ip inner join produto p on p.id = ip.id_produto ;");

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ZaltanoProdutoEnviado zaltanoProdutoEnviado = new ZaltanoProdutoEnviado();
            zaltanoProdutoEnviado.setId(rs.getInt("id"));
            zaltanoProdutoEnviado.setId_imendescabecalho(rs.getInt("id_imendescabecalho"));
            zaltanoProdutoEnviado.setId_produto(rs.getInt("id_produto"));
            zaltanoProdutoEnviado.setTipo_codigo(rs.getString("tipo_codigo"));
            zaltanoProdutoEnviado.setCodigo_produto(rs.getString("codigo_produto"));

            zaltanoProdutoEnviado.setProduto_nome(rs.getString("p.nome"));
            zaltanoProdutoEnviado.setProduto_codigobarras(rs.getString("p.codigo_barras"));
            zaltanoProdutoEnviado.setProduto_codigoimendes(rs.getString("p.zaltano_codigointerno"));
           
            lista.add(zaltanoProdutoEnviado);
        }
        rs.close();
        stmt.close();

        return lista;
    }
    
    /**
     * Returns every header row, i.e. those left by the last import.
     */
    public ArrayList<ZaltanoCabecalho> getListaCabecalho() throws Exception {
        ArrayList<ZaltanoCabecalho> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from imendescabecalho;");

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ZaltanoCabecalho zaltanoCabecalho = new ZaltanoCabecalho();

            zaltanoCabecalho.setId(rs.getInt("id"));
            zaltanoCabecalho.setId_empresa(rs.getInt("id_empresa"));
            zaltanoCabecalho.setCnpj(rs.getString("cnpj"));
            zaltanoCabecalho.setCnae(rs.getString("cnae"));
            zaltanoCabecalho.setCrt(rs.getString("crt"));
            zaltanoCabecalho.setRegimeespecial(rs.getString("regimeespecial"));
            zaltanoCabecalho.setCodfaixa(rs.getString("codfaixa"));
            zaltanoCabecalho.setAmb(rs.getString("amb"));
            zaltanoCabecalho.setDia(rs.getString("dia"));
            zaltanoCabecalho.setMes(rs.getString("mes"));
            zaltanoCabecalho.setAno(rs.getString("ano"));
            zaltanoCabecalho.setDthr(rs.getString("dthr"));
            zaltanoCabecalho.setProdenv(rs.getString("prodenv"));
            zaltanoCabecalho.setProdret(rs.getString("prodret"));
            zaltanoCabecalho.setTransacao(rs.getString("transacao"));
            zaltanoCabecalho.setMensagem(rs.getString("mensagem"));
            zaltanoCabecalho.setAces_primeiro(rs.getString("aces_primeiro"));
            zaltanoCabecalho.setAces_expirar(rs.getString("aces_expirar"));
            zaltanoCabecalho.setVersao(rs.getString("versao"));
            lista.add(zaltanoCabecalho);
        }
        rs.close();
        stmt.close();

        return lista;
    }

    /**
     * Lists staged product links whose produto already points at an ixvino row, ordered by product
     * name, each with its group and rule rebuilt from the joined columns. Repeated column names
     * are read by alias, such as 'ig.codigo' and 'ir.codigo'. The bare 'id' is the link's own id.
     * ixviNoDao.getIxviNo runs one extra query per row.
     */
    public ArrayList<ZaltanoProduto> getListaZaltanoProduto() throws Exception {
        IxviNoDao ixviNoDao = new IxviNoDao();
        ArrayList<ZaltanoProduto> lista = new ArrayList<>();
        
        String sql = "select pe.*, p.nome,p.codigo_barras,p.zaltano_codigointerno,p.id_ixvino\n"
                + ",gt.id_ncm\n"
                + ",gt.id_cest\n"
                + ",gt.id_cst\n"
                + ",gt.id_cfop\n"
                + ",gt.icms_saida_aliquota\n"
                + ",gt.icms_saida_aliquota_red_base_calc\n"
                + ",gt.icms_fcp_aliquota\n"
                + ",gt.icms_difererimento_aliquota\n"
                + ",gt.icms_desonerado_aliquota\n"
                + ",gt.icms_st_aliquota\n"
                + ",gt.icms_st_red_base_calc_aliquota\n"
                + ",gt.icms_isencao_aliquota\n"
                + ",gt.icms_codigo_beneficio_fiscal\n"
                + ",gt.icms_iva\n"
                + ",gt.pis_saida\n"
                + ",gt.pis_saida_aliquota\n"
                + ",gt.pis_nri\n"
                + ",gt.cofins_saida\n"
                + ",gt.cofins_saida_aliquota\n"
                + ",gt.cofins_nri\n"
                + ",gt.ipi_cst\n"
                + ",gt.ipi_ex\n"
                + ",gt.ipi_aliquota\n"
                + ",gt.ipi_codigo_enquadramento\n"
                + ",ig.codigo\n"
                + ",ig.ncm\n"
                + ",ig.cest\n"
                + ",ig.lista\n"
                + ",ig.tipo\n"
                + ",ig.codanp\n"
                + ",ig.piscofins_cstent\n"
                + ",ig.piscofins_cstsai\n"
                + ",ig.piscofins_aliqpis\n"
                + ",ig.piscofins_aliqcofins\n"
                + ",ig.piscofins_nri\n"
                + ",ig.piscofins_dtvigini\n"
                + ",ig.piscofins_dtvigfin\n"
                + ",ig.ipi_cstent\n"
                + ",ig.ipi_cstsai\n"
                + ",ig.ipi_aliqipi\n"
                + ",ig.ipi_codenq\n"
                + ",ig.ipi_ex\n"
                + ",ir.codigo\n"
                + ",ir.uf\n"
                + ",ir.excecao\n"
                + ",ir.picmspdv\n"
                + ",ir.simbpdv\n"
                + ",ir.cst\n"
                + ",ir.csosn\n"
                + ",ir.aliqicms\n"
                + ",ir.reducaobcicms\n"
                + ",ir.reducaobcicmsst\n"
                + ",ir.aliqicmsst\n"
                + ",ir.iva\n"
                + ",ir.fcp\n"
                + ",ir.codbenef\n"
                + ",ir.pdifer\n"
                + ",ir.antecipado\n"
                + ",ir.cfopcompra\n"
                + ",ir.cfopvenda\n"
                + ",ir.cest\n"
                + ",ir.desonerado\n"
                + ",ir.icmsdeson\n"
                + ",ir.motivodesoneracao\n"
                + ",ir.indicdeduzdesonerado\n"
                + ",ir.percisencao\n"
                + ",ir.estd_finalidade\n"
                + ",ir.dtvigini\n"
                + ",ir.dtvigfin\n"
                + "\n"
                + "from imendesproduto pe\n"
                + "inner join produto p on pe.id_produto = p.id\n"
                + "inner join imendesgrupo ig on pe.id_imendesgrupo = ig.id\n"
                + "inner join imendesregra ir on pe.id_imendesregra = ir.id\n"
                + "inner join ixvino gt on gt.id = p.id_ixvino\n"
                + "\n"
                + "order by p.nome;";
        
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {

            ZaltanoProduto zaltanoProduto = new ZaltanoProduto();

            zaltanoProduto.setId(rs.getInt("id"));
            zaltanoProduto.setId_imendescabecalho(rs.getInt("id_imendescabecalho"));
            zaltanoProduto.setId_imendesgrupo(rs.getInt("id_imendesgrupo"));
            zaltanoProduto.setId_imendesregra(rs.getInt("id_imendesregra"));
            zaltanoProduto.setId_produto(rs.getInt("id_produto"));
            zaltanoProduto.setCodigo_produto(rs.getString("codigo_produto"));

            zaltanoProduto.setProduto_nome(rs.getString("p.nome"));
            zaltanoProduto.setProduto_codigobarras(rs.getString("p.codigo_barras"));
            zaltanoProduto.setProduto_codigoimendesinterno(rs.getString("p.zaltano_codigointerno"));
            // The ixvino comes from the product's id_ixvino, the one atualizaCorrelacao last set,
            // not from this link's own group and rule.
            zaltanoProduto.setIxviNo(ixviNoDao.getIxviNo(rs.getInt("id_ixvino")));
            
            ZaltanoGrupo zaltanoGrupo = new ZaltanoGrupo();
            zaltanoGrupo.setCodigo(rs.getString("ig.codigo"));
            zaltanoGrupo.setNcm(rs.getString("ig.ncm"));
            zaltanoGrupo.setCest(rs.getString("ig.cest"));
            zaltanoGrupo.setLista(rs.getString("ig.lista"));
            zaltanoGrupo.setTipo(rs.getString("ig.tipo"));
            zaltanoGrupo.setCodanp(rs.getString("ig.codanp"));
            zaltanoGrupo.setPiscofins_cstent(rs.getString("ig.piscofins_cstent"));
            zaltanoGrupo.setPiscofins_cstsai(rs.getString("ig.piscofins_cstsai"));
            zaltanoGrupo.setPiscofins_aliqpis(rs.getDouble("ig.piscofins_aliqpis"));
            zaltanoGrupo.setPiscofins_aliqcofins(rs.getDouble("ig.piscofins_aliqcofins"));
            zaltanoGrupo.setPiscofins_nri(rs.getString("ig.piscofins_nri"));
            zaltanoGrupo.setPiscofins_dtvigini(rs.getString("ig.piscofins_dtvigini"));
            zaltanoGrupo.setPiscofins_dtvigfin(rs.getString("ig.piscofins_dtvigfin"));
            zaltanoGrupo.setIpi_cstent(rs.getString("ig.ipi_cstent"));
            zaltanoGrupo.setIpi_cstsai(rs.getString("ig.ipi_cstsai"));
            zaltanoGrupo.setIpi_aliqipi(rs.getDouble("ig.ipi_aliqipi"));
            zaltanoGrupo.setIpi_codenq(rs.getString("ig.ipi_codenq"));
            zaltanoGrupo.setIpi_ex(rs.getString("ig.ipi_ex"));
            zaltanoProduto.setZaltanoGrupo(zaltanoGrupo);

            ZaltanoRegra zaltanoRegra = new ZaltanoRegra();
            zaltanoRegra.setCodigo(rs.getString("ir.codigo"));
            zaltanoRegra.setUf(rs.getString("ir.uf"));
            zaltanoRegra.setExcecao(rs.getString("ir.excecao"));
            zaltanoRegra.setPicmspdv(rs.getDouble("ir.picmspdv"));
            zaltanoRegra.setSimbpdv(rs.getString("ir.simbpdv"));
            zaltanoRegra.setCst(rs.getString("ir.cst"));
            zaltanoRegra.setCsosn(rs.getString("ir.csosn"));
            zaltanoRegra.setAliqicms(rs.getDouble("ir.aliqicms"));
            zaltanoRegra.setReducaobcicms(rs.getDouble("ir.reducaobcicms"));
            zaltanoRegra.setReducaobcicmsst(rs.getDouble("ir.reducaobcicmsst"));
            zaltanoRegra.setAliqicmsst(rs.getDouble("ir.aliqicmsst"));
            zaltanoRegra.setIva(rs.getDouble("ir.iva"));
            zaltanoRegra.setFcp(rs.getDouble("ir.fcp"));
            zaltanoRegra.setCodbenef(rs.getString("ir.codbenef"));
            zaltanoRegra.setPdifer(rs.getDouble("ir.pdifer"));
            zaltanoRegra.setAntecipado(rs.getString("ir.antecipado"));
            zaltanoRegra.setCfopcompra(rs.getString("ir.cfopcompra"));
            zaltanoRegra.setCfopvenda(rs.getString("ir.cfopvenda"));
            zaltanoRegra.setCest(rs.getString("ir.cest"));
            zaltanoRegra.setIndicdeduzdesonerado(rs.getString("ir.indicdeduzdesonerado"));
            zaltanoRegra.setDesonerado(rs.getString("ir.desonerado"));
            zaltanoRegra.setIcmsdeson(rs.getDouble("ir.icmsdeson"));
            zaltanoRegra.setMotivodesoneracao(rs.getString("ir.motivodesoneracao"));
            zaltanoRegra.setPercisencao(rs.getDouble("ir.percisencao"));
            zaltanoRegra.setEstd_finalidade(rs.getString("ir.estd_finalidade"));
            zaltanoRegra.setDtvigini(rs.getString("ir.dtvigini"));
            zaltanoRegra.setDtvigfin(rs.getString("ir.dtvigfin"));
            zaltanoProduto.setZaltanoRegra(zaltanoRegra);

            lista.add(zaltanoProduto);
        }
        rs.close();
        stmt.close();

        return lista;
    }

    /**
     * The left join keeps pending rows whose product is missing. Their produto fields come back
     * null, and they sort by a null name.
     */
    public ArrayList<ZaltanoProdutoPendente> getListaZaltanoProdutoPendente() throws Exception {
        ArrayList<ZaltanoProdutoPendente> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select pp.*,p.nome,p.codigo_barras,p.zaltano_codigointerno from imendesprodutopendente pp left join produto p on pp.id_produto = p.id order by p.nome;");

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ZaltanoProdutoPendente zaltanoProdutoPendente = new ZaltanoProdutoPendente();
            zaltanoProdutoPendente.setId(rs.getInt("id"));
            zaltanoProdutoPendente.setId_imendescabecalho(rs.getInt("id_imendescabecalho"));
            zaltanoProdutoPendente.setId_produto(rs.getInt("id_produto"));
            zaltanoProdutoPendente.setCodigo_produto(rs.getString("codigo_produto"));
            zaltanoProdutoPendente.setCodigo_barras(rs.getString("codigo_barras"));

            zaltanoProdutoPendente.setProduto_nome(rs.getString("p.nome"));
            zaltanoProdutoPendente.setProduto_codigobarras(rs.getString("p.codigo_barras"));
            zaltanoProdutoPendente.setProduto_codigoimendesinterno(rs.getString("p.zaltano_codigointerno"));
            
            lista.add(zaltanoProdutoPendente);
        }
        rs.close();
        stmt.close();

        return lista;
    }
    
    /**
     * Pages through unprocessed changed products using "limit offset,count": deslocamento 40 with
     * qtde_registro 20 returns rows 41 to 60. Both ints are placed directly in the SQL text.
     */
    public ArrayList<ZaltanoAlterados> getListaProdutoAlteradosSaneamento(int deslocamento, int qtde_registro) throws Exception {
        ArrayList<ZaltanoAlterados> listaProdutos = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select a.id,a.id_produto,a.codigointerno,a.codigo,p.nome from imendesalterados a left join produto p on a.id_produto = p.id where a.processado = 'NAO' limit "+ deslocamento +","+ qtde_registro +";");

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ZaltanoAlterados zaltanoProdutoAlterados = new ZaltanoAlterados();
            zaltanoProdutoAlterados.setId(rs.getInt("a.id"));
            zaltanoProdutoAlterados.setCodigointerno(rs.getString("a.codigointerno"));
            zaltanoProdutoAlterados.setCodigo(rs.getString("a.codigo"));
            zaltanoProdutoAlterados.setId_produto(rs.getInt("a.id_produto"));
            // getProdutoZaltano returns an empty Produto_2 when the product is absent or is not of
            // tipo 'PRODUTO'.
            zaltanoProdutoAlterados.setProduto(getProdutoZaltano(rs.getInt("id_produto")));
            listaProdutos.add(zaltanoProdutoAlterados);
        }
        rs.close();
        stmt.close();

        return listaProdutos;
    }

    /**
     * Uses the same paging as the changed-product list. Here the inner join drops pending rows
     * whose product does not exist, and only id_produto and the product are filled.
     */
    public ArrayList<ZaltanoPendentes> getListaProdutoPendentesSaneamento(int deslocamento, int qtde_registro) throws Exception {
        ArrayList<ZaltanoPendentes> listaProdutos = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select pp.id_produto from Imendespendentes pp inner join produto p on pp.id_produto = p.id where processado = 'NAO' limit "+ deslocamento +","+ qtde_registro +";");

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ZaltanoPendentes pendentes = new ZaltanoPendentes();
            pendentes.setId_produto(rs.getInt("id_produto"));
            pendentes.setProduto(getProdutoZaltano(rs.getInt("id_produto")));
            listaProdutos.add(pendentes);
        }
        rs.close();
        stmt.close();

        return listaProdutos;
    }
    
    /**
     * Returns every changed-product row still marked 'NAO', with the product's name and barcode
     * when the product exists.
     */
    public ArrayList<ZaltanoAlterados> getListaProdutoAlteradosProcessadosNao(int id_empresa) throws Exception {
        ArrayList<ZaltanoAlterados> listaProdutos = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select pa.*,p.nome,p.codigo_barras from imendesalterados pa left join produto p on pa.id_produto = p.id where processado = 'NAO';");

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ZaltanoAlterados zaltanoAlterados = new ZaltanoAlterados();
            zaltanoAlterados.setId(rs.getInt("id"));
            zaltanoAlterados.setId_empresa(rs.getInt("id_empresa"));
            zaltanoAlterados.setId_produto(rs.getInt("id_produto"));
            zaltanoAlterados.setCodigointerno(rs.getString("codigointerno"));
            zaltanoAlterados.setCodigo(rs.getString("codigo"));
            zaltanoAlterados.setDtultcons(rs.getString("dtultcons"));
            zaltanoAlterados.setDtrev(rs.getString("dtrev"));
            zaltanoAlterados.setProcessado(rs.getString("processado"));

            zaltanoAlterados.setProduto_nome(rs.getString("p.nome"));
            zaltanoAlterados.setProduto_codigobarras(rs.getString("p.codigo_barras"));

            listaProdutos.add(zaltanoAlterados);
        }
        rs.close();
        stmt.close();

        return listaProdutos;
    }

    /**
     * Returns every pending row still marked 'NAO', ordered by product name, with the name,
     * barcode and internal code from produto.
     */
    public ArrayList<ZaltanoPendentes> getListaProdutoPendentesProcessadosNao(int id_empresa) throws Exception {
        ArrayList<ZaltanoPendentes> listaProdutos = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select pp.*,p.nome,p.codigo_barras,p.zaltano_codigointerno from imendespendentes pp left join produto p on pp.id_produto = p.id where pp.processado = 'NAO' order by p.nome;");

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            ZaltanoPendentes zaltanoPendentes = new ZaltanoPendentes();
            zaltanoPendentes.setId(rs.getInt("id"));
            zaltanoPendentes.setId_empresa(rs.getInt("id_empresa"));
            zaltanoPendentes.setId_produto(rs.getInt("id_produto"));
            zaltanoPendentes.setCodigo_produto(rs.getString("codigo_produto"));
            zaltanoPendentes.setProcessado(rs.getString("processado"));

            zaltanoPendentes.setProduto_nome(rs.getString("p.nome"));
            zaltanoPendentes.setProduto_codigobarras(rs.getString("p.codigo_barras"));
            zaltanoPendentes.setProduto_codigoimendes(rs.getString("p.zaltano_codigointerno"));

            listaProdutos.add(zaltanoPendentes);
        }
        rs.close();
        stmt.close();

        return listaProdutos;
    }

    /**
     * codigoBarras and categoria are matched with LIKE, so the caller supplies any % wildcards.
     * Only active rows of tipo 'PRODUTO' with the given pode_producao_propria are returned,
     * ordered by barcode.
     */
    public ArrayList<Produto_2> getListaProdutoSaneamento(String codigoBarras, String categoria, String comCodigoBarras, String podeProducaoPropria) throws Exception {
        ArrayList<Produto_2> listaProdutos = new ArrayList<>();
        // comCodigoBarras is a SQL condition fragment supplied by the caller
        PreparedStatement stmt = this.getConnection().prepareStatement("select prod.id,prod.codigo_barras,prod.nome,prod.zaltano_codigointerno from produto prod inner join categoria cat on prod.id_categoria = cat.id where prod.codigo_barras like ? and cat.nome like ? and prod.codigo_barras " + comCodigoBarras + " and prod.pode_producao_propria = ? and tipo_produto = 'PRODUTO' and prod.ativo = '1' order by prod.codigo_barras;");
        stmt.setString(1, codigoBarras);
        stmt.setString(2, categoria);
        stmt.setString(3, podeProducaoPropria);

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Produto_2 produto = new Produto_2();
            produto.setId(rs.getInt("id"));
            produto.setCodigo_barras(rs.getString("codigo_barras"));
            produto.setNome(rs.getString("nome"));
            produto.setZaltano_codigointerno(rs.getString("zaltano_codigointerno"));
            listaProdutos.add(produto);
        }
        rs.close();
        stmt.close();

        return listaProdutos;
    }

    /**
     * Filters on the date part of datahora_alteracao, inclusive at both ends, so dataInicio and
     * dataFim must be strings the database reads as dates.
     */
    public ArrayList<Produto_2> getListaProdutoAlteradosSaneamento(String dataInicio, String dataFim, String podeProducaoPropria) throws Exception {
        ArrayList<Produto_2> listaProdutos = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select prod.id,prod.codigo_barras,prod.nome,prod.zaltano_codigointerno from produto prod inner join categoria cat on prod.id_categoria = cat.id where date(prod.datahora_alteracao) between ? and ? and prod.pode_producao_propria = ? and tipo_produto = 'PRODUTO' and prod.ativo = '1' order by codigo_barras;");
        stmt.setString(1, dataInicio);
        stmt.setString(2, dataFim);
        stmt.setString(3, podeProducaoPropria);

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Produto_2 produto = new Produto_2();
            produto.setId(rs.getInt("id"));
            produto.setCodigo_barras(rs.getString("codigo_barras"));
            produto.setNome(rs.getString("nome"));
            produto.setZaltano_codigointerno(rs.getString("zaltano_codigointerno"));
            listaProdutos.add(produto);
        }
        rs.close();
        stmt.close();

        return listaProdutos;
    }

    /**
     * Returns an empty Produto_2 rather than null when no row matches, so callers have to test its
     * fields rather than the reference.
     */
    public Produto_2 getProdutoZaltano(int id_produto) throws Exception {
        Produto_2 produto = new Produto_2();
        PreparedStatement stmt = this.getConnection().prepareStatement("select id,codigo_barras,nome,zaltano_codigointerno from produto where tipo_produto = 'PRODUTO' and id = '" + id_produto + "';" );

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            produto.setId(rs.getInt("id"));
            produto.setCodigo_barras(rs.getString("codigo_barras"));
            produto.setNome(rs.getString("nome"));
            produto.setZaltano_codigointerno(rs.getString("zaltano_codigointerno"));
        }
        rs.close();
        stmt.close();

        return produto;
    }
    
    /**
     * Returns true when a changed-product row already exists with the same code and both dates. A
     * caller can use this to skip a repeat before calling inserirZaltanoAlterados.
     */
    public boolean verificaProdutoAlterados(String codigo,String dtultcons,String dtrev) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from imendesalterados where codigo = ? and dtultcons = ? and dtrev = ?;");
        stmt.setString(1, codigo);
        stmt.setString(2, dtultcons);
        stmt.setString(3, dtrev);
        ResultSet rs = stmt.executeQuery();
        boolean val;
        if (rs.next()) {
            val = true;
        } else {
            val = false;
        }
        rs.close();
        stmt.close();
        return val;
    }

    /**
     * Only rows still marked 'NAO' count, so a code that was already processed can be queued again
     * by inserirPendentes.
     */
    public boolean verificaProdutoPendentes(String codigo_produto) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from imendespendentes where processado = 'NAO' and codigo_produto = ? ;");
        stmt.setString(1, codigo_produto);
        ResultSet rs = stmt.executeQuery();
        boolean val;
        if (rs.next()) {
            val = true;
        } else {
            val = false;
        }
        rs.close();
        stmt.close();
        return val;
    }

    /**
     * Returns true when any product already holds this internal code.
     */
    public boolean verificaCodigoZaltanoUso(String zaltano_codigointerno) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from produto where zaltano_codigointerno = ?;");
        stmt.setString(1, zaltano_codigointerno);
        ResultSet rs = stmt.executeQuery();
        boolean val;
        if (rs.next()) {
            val = true;
        } else {
            val = false;
        }
        rs.close();
        stmt.close();
        return val;
    }

    /**
     * Returns true when the company has a config row with ativo '1'.
     */
    public boolean verificaZaltanoAtivo(int id_empresa) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from imendesconfig where id_empresa = '" + id_empresa + "' and ativo = '1';");
        ResultSet rs = stmt.executeQuery();
        boolean val;
        if (rs.next()) {
            val = true;
        } else {
            val = false;
        }
        rs.close();
        stmt.close();
        return val;
    }

    /**
     * Reads only the first matching row. When the company has none, the returned config keeps its
     * default field values, including its id.
     */
    public ZaltanoConfig getZaltanoConfig(int id_empresa) throws Exception {
        ZaltanoConfig zaltanoConfig = new ZaltanoConfig();
        PreparedStatement stmt = this.getConnection().prepareStatement("SELECT * FROM imendesconfig i where id_empresa = '" + id_empresa + "';");

        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            zaltanoConfig.setId(rs.getInt("id"));
            zaltanoConfig.setId_empresa(rs.getInt("id_empresa"));
            zaltanoConfig.setRegime_especial(rs.getString("regime_especial"));
            zaltanoConfig.setCod_faixa(rs.getString("cod_faixa"));
            zaltanoConfig.setAmb(rs.getString("amb"));
            zaltanoConfig.setContribuinte_perfil(rs.getString("contribuinte_perfil"));
            zaltanoConfig.setPode_sanear_ipi(rs.getString("pode_sanear_ipi"));
            zaltanoConfig.setQuantidade_produto_consulta(rs.getInt("quantidade_produto_consulta"));
            zaltanoConfig.setToken_codigo(rs.getString("token_codigo"));
            zaltanoConfig.setAtivo(rs.getString("ativo"));

        }

        stmt.close();
        rs.close();

        return zaltanoConfig;
    }

    /**
     * Returns 0 when no group has this code, and inserirRegraFiscal treats 0 as a signal to
     * insert.
     */
    private int getIdGrupo(String codigoGrupo) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from imendesgrupo where codigo = ? ;");
        stmt.setString(1, codigoGrupo);
        ResultSet rs = stmt.executeQuery();
        int ret;
        if (rs.next()) {
            ret = rs.getInt(1);
        } else {
            ret = 0;
        }
        rs.close();
        stmt.close();
        return ret;
    }
    
    private int getIdRegra(String codigoRegra) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from imendesregra where codigo = ? ;");
        stmt.setString(1, codigoRegra);
        ResultSet rs = stmt.executeQuery();
        int ret;
        if (rs.next()) {
            ret = rs.getInt(1);
        } else {
            ret = 0;
        }
        rs.close();
        stmt.close();
        return ret;
    }
    
    /**
     * Unlike the other lookups, a missing CEST yields 1 rather than 0. This includes the empty
     * CEST of groups that have none.
     */
    private int getIdCest(String cest) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from cest where cest = ?;");
        stmt.setString(1, cest);
        ResultSet rs = stmt.executeQuery();
        int ret;
        if (rs.next()) {
            ret = rs.getInt(1);
        } else {
            ret = 1;
        }
        rs.close();
        stmt.close();
        return ret;
    }

    /**
     * Searches codigotributario only, so CST rows (tabela 'A') and CSOSN rows (tabela 'B') share
     * one key space. Returns 0 when the code is absent.
     */
    private int getIdCst(String cst) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from cst where codigotributario = ?;");
        stmt.setString(1, cst);
        ResultSet rs = stmt.executeQuery();
        int ret;
        if (rs.next()) {
            ret = rs.getInt(1);
        } else {
            ret = 0;
        }
        rs.close();
        stmt.close();
        return ret;
    }

    /**
     * Starts at 0 and keeps that value when the class-trib code is unknown.
     */
    private int getIdCClassTrib(String cClassTrib) throws Exception {
        int ret = 0;
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from cclasstrib where cclasstrib = ?");
        stmt.setString(1, cClassTrib);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            ret = rs.getInt(1);            
        }                
        rs.close();
        stmt.close();
        return ret;
    }
    
    /**
     * Returns 0 for an NCM that is not in the table. inserirNcm runs earlier in the import to add
     * staged codes.
     */
    private int getIdNcm(String ncm) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from ncm where codigo = ?;");
        stmt.setString(1, ncm);
        ResultSet rs = stmt.executeQuery();
        int ret;
        if (rs.next()) {
            ret = rs.getInt(1);
        } else {
            ret = 0;
        }
        rs.close();
        stmt.close();
        return ret;
    }
    
    /**
     * Returns 0 for an unknown CFOP. inserirCfop adds staged codes first.
     */
    private int getIdCfop(String cfop) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from cfop where codigocfop = ?;");
        stmt.setString(1, cfop);
        ResultSet rs = stmt.executeQuery();
        int ret;
        if (rs.next()) {
            ret = rs.getInt(1);
        } else {
            ret = 0;
        }
        rs.close();
        stmt.close();
        return ret;
    }
    
    /**
     * Looks ixvino up by UF plus group and rule code. A result of 0 makes inserirIxviNo insert a
     * new row.
     */
    private int getIdIxviNo(String uf, String codigoGrupo, String codigoRegra) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from ixvino where uf = ? and zaltano_codigo_grupo = ? and zaltano_codigo_regra = ? ;");
        stmt.setString(1, uf);
        stmt.setString(2, codigoGrupo);
        stmt.setString(3, codigoRegra);
        ResultSet rs = stmt.executeQuery();
        int ret;
        if (rs.next()) {
            ret = rs.getInt(1);            
        } else {
            ret = 0;
        }
        rs.close();
        stmt.close();
        return ret;
    }

    /**
     * Only active correlation rows count. An inactive one is ignored, and a new active row is
     * inserted alongside it.
     */
    private int getIdIxviNoCclassTrib(int id_ixvino, int id_sytebex) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("SELECT id FROM grupotributacaocclasstrib WHERE id_ixvino = ? and id_sytebex = ? and ativo = '1';");
        stmt.setInt(1, id_ixvino);
        stmt.setInt(2, id_sytebex);
        ResultSet rs = stmt.executeQuery();
        int ret;
        if (rs.next()) {
            ret = rs.getInt(1);
        } else {
            ret = 0;
        }
        rs.close();
        stmt.close();
        return ret;
    }
    
    /**
     * Matches either the stored barcode itself or the barcode left-padded with zeros to 14
     * characters. A stored '12345678' matches both '12345678' and '00000012345678'.
     */
    public int getIdProdutoCodigobarras(String codigoBarras) throws Exception {        
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from produto where lpad(codigo_barras,14,'0') = ? or codigo_barras = ?;");
        stmt.setString(1, codigoBarras);
        stmt.setString(2, codigoBarras);
        ResultSet rs = stmt.executeQuery();
        int ret;
        if (rs.next()) {
            ret = rs.getInt(1);
        } else {
            ret = 0;
        }
        rs.close();
        stmt.close();
        return ret;
    }

    /**
     * Returns 0 when no product has this internal code. With several matches, the first row
     * returned wins.
     */
    public int getIdProdutoCodigoZaltano(String codigoInternoZaltano) throws Exception {
        int ret = 0;
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from produto where zaltano_codigointerno = ?;");
        stmt.setString(1, codigoInternoZaltano);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            ret = rs.getInt(1);            
        } else {
            ret = 0;
        }
        rs.close();
        stmt.close();
        return ret;
    }

    /**
     * Checks that a product id exists, returning it, or 0 if it does not. The id is passed as a
     * string.
     */
    public int getIdProdutoId(String id_produto) throws Exception {
        int ret = 0;
        PreparedStatement stmt = this.getConnection().prepareStatement("select id from produto where id = ?;");
        stmt.setString(1, id_produto);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            ret = rs.getInt(1);            
        } else {
            ret = 0;
        }
        rs.close();
        stmt.close();
        return ret;
    }

    /**
     * Returns the total of changed rows still marked 'NAO', the same set that
     * getListaProdutoAlteradosSaneamento pages through.
     */
    public int getQtdeProdutosAlterados() throws Exception {
        int ret = 0;
        PreparedStatement stmt = this.getConnection().prepareStatement("select count(id) from imendesalterados where processado = 'NAO';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            ret = rs.getInt(1);
        }
        rs.close();
        stmt.close();
        return ret;
    }
    
    /**
     * Counts pending rows still marked 'NAO', without checking whether their product exists.
     */
    public int getQtdeProdutosPendentes() throws Exception {
        int ret = 0;
        PreparedStatement stmt = this.getConnection().prepareStatement("select count(id) from Imendespendentes where processado = 'NAO';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            ret = rs.getInt(1);
        }
        rs.close();
        stmt.close();
        return ret;
    }
    
    /**
     * Counts active 'PRODUTO' rows matching the barcode and category LIKE patterns. Unlike
     * getListaProdutoSaneamento, it applies no comCodigoBarras fragment or pode_producao_propria
     * filter.
     */
    public int getQtdeProdutosPesquisaAvancada(String codigoBarras,String categoria) throws Exception {
        int ret = 0;
        PreparedStatement stmt = this.getConnection().prepareStatement("select count(prod.id) from produto prod inner join categoria cat on prod.id_categoria = cat.id where prod.codigo_barras like ? and cat.nome like ? and tipo_produto = 'PRODUTO' and prod.ativo = '1';");
        stmt.setString(1, codigoBarras);
        stmt.setString(2, categoria);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            ret = rs.getInt(1);
        }
        rs.close();
        stmt.close();
        return ret;
    }

    /**
     * Returns false when a successful ('OK') history entry for this cnpj and ambiente is at most
     * 30 days old by datediff. Returns true otherwise, including when no history exists. An entry
     * 12 days old gives false. If the newest entry is 45 days old, the having clause drops it and
     * the result is true.
     */
    public boolean isUltimaConsultaZaltanoMais30Dias(String cnpj, String ambiente) throws Exception {
        boolean val = false;
        PreparedStatement stmt = this.getConnection().prepareStatement("select datediff(now(),dthr) dias from imendeshistorico where cnpj = ? and amb = ? and mensagem = 'OK' having dias <= 30 limit 0,1;");
        stmt.setString(1, cnpj);
        stmt.setString(2, ambiente);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            val = false;
        } else {
            val = true;
        }
        rs.close();
        stmt.close();
        return val;
    }

    /**
     * Empties the staging tables before an import. The tables read by the history, changed,
     * pending and config methods are not deleted here, so their rows persist across imports.
     */
    public void limpaTabelas() throws Exception {
        PreparedStatement stmt;
        stmt = this.getConnection().prepareStatement("delete from imendescabecalho;");
        stmt.execute();
       
        stmt = this.getConnection().prepareStatement("delete from imendesgrupo;");
        stmt.execute();
       
        stmt = this.getConnection().prepareStatement("delete from imendesregra;");
        stmt.execute();
        
        stmt = this.getConnection().prepareStatement("delete from imendesproduto;");
        stmt.execute();

        stmt = this.getConnection().prepareStatement("delete from ZaltanoProdutoPendente;");
        stmt.execute();
        
        stmt = this.getConnection().prepareStatement("delete from ZaltanoProdutoEnviado;");
        stmt.execute();
        
        stmt.close();
    }
}
